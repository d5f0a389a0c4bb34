/*
 * Holds outgoing chat items (messages, decorators and events) in a concurrent queue that
 * dequeueAll drains. resume rebuilds that queue from stored unsent records, dropping and deleting
 * any item whose chat room is gone or which falls within the chat's deleted range. addMessage
 * stores a parcel's messages and decorators through a task handed to the environment's execute,
 * then queues them, while the parcel's events are queued directly. A separate waiting list, filled
 * by addWaitingMessage, is swept by checkWaitingItems, which removes timed-out items and reports
 * them per chat.
 */
package com.daltador.chat.polling_api;

import android.util.SparseArray;

import com.daltador.chat.api_client.LogWriter;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.interfaces.IAppEnvironment;
import com.daltador.chat.interfaces.provider.IAppDataProviders;
import com.daltador.chat.servers.ChatParcel;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.MessageType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ChatMessageQueue {

	/**
	 * Used only as type filters through in(), to tell decorators and events apart from plain
	 * messages.
	 */
	private final MessageType TypeDecorator = new MessageType(MessageType.DECORATOR);
	private final MessageType TypeEvent = new MessageType(MessageType.EVENTS);
	/**
	 * Shared between callers and the task run through execute, so it must stay a concurrent queue.
	 */
	private final Queue<IChatMessage> MESSAGES = new ConcurrentLinkedQueue<>();
	/**
	 * Items held outside the send queue; only addWaitingMessage adds to it and only
	 * checkWaitingItems removes from it.
	 */
	private LinkedList<IChatMessage> _partialMessages = new LinkedList<>();
	private final ChatCore _chatCore;

	public ChatMessageQueue(ChatCore chatCore){
		_chatCore = chatCore;
	}

	protected IAppEnvironment getEnvironment(){
		return _chatCore.getEnvironment();
	}

	protected IAppDataProviders getDataProviders(){
		return getEnvironment().dataProviders();
	}

	public void resume(){
		try{
			// The queue is rebuilt only from stored unsent records, so anything queued in memory
			// before this call is dropped.
			MESSAGES.clear();
			// Copied into a new list because decorators without assets are appended to it below;
			// the provider's list is left as is.
			List<IChatMessage> messages = new ArrayList<>(getDataProviders().messages().getNotSent());
			List<MessageDecorator> decorators = getDataProviders().decorators().getNotSent();
			List<MessageDecorator> delayedDecorators = null;
			// decorators with assets are kept apart from the rest
			if(decorators.size()>0){
				delayedDecorators = new ArrayList<>();
				for(MessageDecorator chatDecorators: decorators){
					if(chatDecorators.hasAsset()){
						delayedDecorators.add(chatDecorators);
					}else{
						messages.add(chatDecorators);
					}
				}
			}
			// && binds tighter than ||, so this reads: messages not empty, or delayed decorators
			// present.
			if(!messages.isEmpty()||delayedDecorators!=null && delayedDecorators.size()>0) {
				// Caches chat rooms by chat id for this call, so each room is loaded from storage
				// once.
				SparseArray<ChatRoom> chats = new SparseArray<>();
				SparseArray<String> contacts = new SparseArray<>();
				//check not sent messages
				if(!messages.isEmpty()){
					List<IChatMessage> wire = new ArrayList<>(messages.size());
					for(IChatMessage chatMessage : messages){
						// A null result means the item was deleted from storage and is left out of
						// the queue.
						chatMessage = validateMessage(chatMessage, chats, 	contacts);
						if(chatMessage!=null){
							wire.add(chatMessage);
						}
					}
					addAll(MESSAGES, wire);
				}
				if(delayedDecorators!=null && delayedDecorators.size()>0){
				}
			}
		}catch(Exception ex){
			// Any failure is logged and swallowed, so the queue may stay empty or only partly
			// rebuilt.
			LogWriter.e(ex);
		}
	}

	/**
	 * Returns the message unchanged if it may be sent, or null after deleting it from storage when
	 * its chat room no longer exists or it lies at or before the chat's deleted-to point.
	 */
	private IChatMessage validateMessage(IChatMessage message, SparseArray<ChatRoom> chats, SparseArray<String> contacts){
		ChatRoom chatRoom = chats.get(message.getChatId());
		if(chatRoom==null){
			chatRoom = getDataProviders().chatRoom().getById(message.getChatId());
			if(chatRoom==null){
				removeFromQueue(message);
				return null;
			}else{
				chats.put(chatRoom.getId(), chatRoom);
			}
		}
		// drop messages that lie within the deleted part of the chat
		if(chatRoom.getDeletedToMessageNumber()>0){
			EntryChatMessage chatMessage = getDataProviders().messages().getByMessageNumber(chatRoom.getId(), chatRoom.getDeletedToMessageNumber());
			// If the boundary message is not stored, nothing is dropped.
			if(chatMessage!=null){
				// Decorators are checked by parent message id and dropped when it is at or below
				// the boundary's message id; others are dropped when their local id is lower than
				// the boundary's. Example: boundary id 50 drops a message with id 40 but keeps id
				// 50; boundary message id 12 drops a decorator whose parent is 12.
				if((TypeDecorator.in(message.getType()) && ((MessageDecorator)message).getParentId() <= chatMessage.getMessageId()) ||
						(!TypeDecorator.in(message.getType()) && chatMessage.getId()>message.getId())){
					removeFromQueue(message);
					return null;
				}
			}
		}
		return message;
	}

	private void removeFromQueue(IChatMessage message){
		try{
			// Decorators live in their own store; plain messages are also removed from the
			// ftsMessage provider.
			if(TypeDecorator.in(message.getType())){
				getDataProviders().decorators().delete(message.getId());
			}else{
				getDataProviders().messages().delete(message.getId());
				getDataProviders().ftsMessage().deleteByMessageId(message.getId());
			}
		}catch (Exception ex){
			LogWriter.e(ex);
		}
	}


	public List<IChatMessage> dequeueAll(){
		List<IChatMessage> result= new ArrayList<>();
		IChatMessage next;
		// Polls until empty, so each item is returned at most once; items added while this runs
		// may land in this batch or the next.
		while((next = MESSAGES.poll())!=null){
			result.add(next);
		}
		return result;
	}

	public void enqueue(Collection<IChatMessage> messages){
		if(messages.size()>0){
			for(IChatMessage message: messages){
				// Event-type items are never queued through this method.
				if(!TypeEvent.in(message.getType())){
					MESSAGES.add(message);
				}
			}
		}
	}

	private static <T extends IChatMessage> void addAll(Queue<IChatMessage> collection, Iterable<T> second){
		for(T item : second){
			collection.add(item);
		}
	}

	public void addMessage(final ChatParcel parcel){
		// A null parcel is ignored; events skip storage and are queued at once.
		if(parcel==null) return;
		insertOutgoingMessages(parcel);
		if(parcel.hasEvents()){
			addAll(MESSAGES, parcel.events());
		}
	}

	private void insertOutgoingMessages(final ChatParcel parcel){
		//insert messages
		if(parcel.withMessages()){
			getEnvironment().execute(new Runnable() {
				@Override
				public void run() {
					try{
						List messages;
						//add messages into databaseAdapter
						if(parcel.hasMessages()){
							// The getForInsert result is what is stored and scanned below, while
							// parcel.messages() itself is what gets queued.
							messages = parcel.getForInsert(parcel.messages());
							getDataProviders().messages().insert(messages);
							addAll(MESSAGES, parcel.messages());
							// Keyed by chat UID so each chat gets a single activity event listing
							// all of its sending messages.
							Map<String, ChatActivityEvent> events = new HashMap<>();
							String userID = getEnvironment().getAccount().getUserID();
							ChatActivityEvent activities;
							for(EntryChatMessage chatMessage : (List<EntryChatMessage>) messages){
								//check for assets
								if(chatMessage.hasAsset()){
									getCore().getAssetManager().addTasks(chatMessage);
								}
								String chatUid = chatMessage.getChatUID();
								activities = events.get(chatUid);
								if(activities==null){
									ChatRoom chatRoom = getDataProviders().chatRoom().getByChatId(chatUid, false);
									// A message with no chat room stays queued but is left out of
									// the activity report.
									if(chatRoom==null) continue;
									events.put(chatUid, activities = new ChatActivityEvent(userID, chatRoom));
								}
								activities.addOutMessageSending(chatMessage.getId());
							}
							//send activity for chats
							getCore().getNotifier().onChatsUpdated(events);
						}
						if(parcel.hasDecorators()){
							messages = parcel.getForInsert(parcel.decorators());
							getDataProviders().decorators().insert(messages);
							// Every decorator is stored, but only those without assets are queued;
							// ones with assets get asset tasks instead.
							addAll(MESSAGES, parcel.decoratorsWithoutAssets());
							for(MessageDecorator decorator: (List<MessageDecorator>) messages){
								if(decorator.hasAsset())
									getCore().getAssetManager().addTasks(decorator);
							}
						}
						//add delayed decorators
						if(parcel.hasDelayedDecorators()){
							// Delayed decorators are queued without being inserted here.
							addAll(MESSAGES, parcel.delayedDecorators());
						}
					}catch(Exception ex){
						// A failure skips every later step in this task, including queueing.
						LogWriter.e(ex);
					}

				}
			});
		}
	}

	//add waiting messages
	public void addWaitingMessage(IChatMessage message){
		// Null is ignored.
		if(message!=null) _partialMessages.add(message);
	}

	protected Iterable<ChatActivityEvent> checkWaitingItems(){
		Map<String, ChatActivityEvent> events = new HashMap<>();
		ChatActivityEvent event;
		try{
			int count = _partialMessages.size();
			if(count==0) return new ArrayList<>();
			Iterator<IChatMessage> iterator = _partialMessages.iterator();
			long current = System.nanoTime();
			IAppEnvironment environment = getEnvironment();
			String userId = environment.getAccount().getUserID();
			while(iterator.hasNext()){
				IChatMessage chatMessage = iterator.next();
				// The stored timestamp is compared with System.nanoTime, so it must come from that
				// clock and the timeout must be in nanoseconds. Example: with a timeout of
				// 30000000000, an item stamped 31 seconds earlier is timed out.
				boolean timedOut =  current - chatMessage.getDataModel(false).getTimestamp()>environment.getAssetTimeOut();
				if(timedOut) {
					event = events.get(chatMessage.getChatUID());
					if(event == null){
						ChatRoom chatRoom = environment.dataProviders().chatRoom().getById(chatMessage.getChatId());
						if(chatRoom!=null) {
							event = new ChatActivityEvent(userId, chatRoom);
							events.put(chatMessage.getChatUID(), event);
						}
					}
					if(event!=null){
						event.addOutMessageReceiving(chatMessage.getMessageId());
					}
					//remove from collection
					iterator.remove();
				}
			}
		}catch(Exception ex){
			LogWriter.e(ex);
		}
		// On failure, the events gathered before it are still returned.
		return events.values();
	}

	private ChatCore getCore() {
		return _chatCore;
	}

	public Map<String, IChatMessage> getProcessingMessages() {
		Map<String, IChatMessage> processingMessages = new HashMap<>();
		try {
			for (IChatMessage message : MESSAGES) {
				// Plain messages whose message id is zero or below count as processing.
				boolean processingMessage = !message.isDecorator() && !message.isEvent() && message.getMessageId() <= 0;
				if (processingMessage) {
					// Keyed by chat UID, so a later message in queue order replaces an earlier one
					// for the same chat.
					processingMessages.put(message.getChatUID(), message);
				}
			}
		}catch (Exception ex){
			LogWriter.e(ex);
		}
		return processingMessages;
	}
}
