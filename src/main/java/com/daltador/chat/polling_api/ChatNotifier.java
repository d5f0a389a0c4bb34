/*
 * Turns chat events into Intents sent through LocalBroadcastManager, so only receivers in the same
 * process get them, with one action string per kind of event. Extras keys come from eventsArgs(),
 * inherited from AppContext. invalidate posts work to the UI handler instead of broadcasting.
 */
package com.daltador.chat.polling_api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.chat.AppContext;
import com.daltador.chat.interfaces.IAppEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChatNotifier extends AppContext {

	public static final String ACTION_CHAT_ACTIVITY = "ChatActivity";
	public static final String ACTION_CHAT_OTF = "ChatOtf";
	public static final String ACTION_CHAT_CONNECTION = "ChatConnection";
	public static final String ACTION_CHAT_APPROVE_STATE = "ChatApproveState";
	private final Context _context;
	private final Handler _uiHandler;

	public ChatNotifier(Context _context, Handler _uiHandler, IAppEnvironment appEnvironment) {
		super(appEnvironment);
		this._context = _context;
		this._uiHandler = _uiHandler;
	}

	private void sendBroadcast(String _actionType,  Bundle data){
		Intent intent = new Intent();
		// The bundle becomes the Intent's extras, so receivers read its keys directly from the
		// Intent.
		intent.setAction(_actionType).putExtras(data);
		LocalBroadcastManager.getInstance(_context).sendBroadcast(intent);
	}

	private void sendChatActivity(Bundle data){
		sendBroadcast(ACTION_CHAT_ACTIVITY, data);
	}

	private void sendConnectionSate(Bundle data){
		sendBroadcast(ACTION_CHAT_CONNECTION, data);
	}

	public void onApproveStateChanged(String userId, int state){
		// Wraps one user id in a list so both overloads broadcast the same extras layout.
		ArrayList<String> array = new ArrayList<>(1);
		array.add(userId);
		onApproveStateChanged(array, state);
	}

	public void onApproveStateChanged(ArrayList<String> userId, int state){
		Bundle data = new Bundle();
		data.putInt(eventsArgs().what(), ChatNotification.CHAT_STATE_CHANGED);
		data.putInt(eventsArgs().state(), state);
		data.putStringArrayList(eventsArgs().users(), userId);
		sendBroadcast(ACTION_CHAT_APPROVE_STATE, data);
	}

	public void onChatsUpdated(String userID, ChatActivityEvent events){
		// The given id becomes the map key, which the other overload uses both as a bundle key and
		// as an entry in the chats list.
		Map<String, ChatActivityEvent> map = new HashMap<>();
		map.put(userID, events);
		onChatsUpdated(map);
	}

	public void onChatsUpdated(Map<String, ChatActivityEvent> items){
		// A null or empty map sends nothing.
		if(items!=null && !items.isEmpty()){
			Bundle args = new Bundle();
			ArrayList<String> chats = new ArrayList<>(items.size());
			String chatUid;
			for(Map.Entry<String, ChatActivityEvent> entry : items.entrySet()){
				chatUid = entry.getKey();
				chats.add(chatUid);
				// Each chat's event bundle is stored under its own UID, and the UID list added
				// below lets receivers find every entry.
				args.putBundle(chatUid, entry.getValue().toBundle());
			}
			args.putStringArrayList(eventsArgs().chats(), chats);
			sendChatActivity(args);
		}
	}

	public void onConnectionStateChanged(int state){
		Bundle data = new Bundle();
		data.putInt(eventsArgs().state(), state);
		sendConnectionSate(data);
	}

	public void onOTFReceived(){
		Bundle data = new Bundle();
		data.putInt(eventsArgs().what(), ChatNotification.OTF_MESSAGES);
		sendBroadcast(ACTION_CHAT_OTF, data);
	}

	public void invalidate(Runnable runnable, int delay){
		// postDelayed takes the delay in milliseconds.
		_uiHandler.postDelayed(runnable, delay);
	}

}
