/*
 * Runs background uploads of the media attached to outgoing chat messages and decorators, and
 * stores each upload as an asset record so it can be resumed later. addTasks inserts a record,
 * notifies listeners and submits a TaskAsset to a four-thread pool. Its context is kept in _tasks,
 * keyed by message uuid. When a task ends it calls merge(EntryAsset), and merge(List) does the
 * same for a batch. Both run under one lock, send a decorator parcel to the message queue, then
 * remove the task and delete the record. resume reloads stored records once per profile and drops
 * the stale ones.
 */
package com.daltador.alive.servers.chat.assets;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.data_access_layer.providers.ProviderChatMessage;
import com.daltador.alive.data_access_layer.providers.ProviderMsgDecorator;
import com.daltador.alive.data_access_layer.providers.ProviderUploadAssets;
import com.daltador.alive.entities.EntryAsset;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.central.remote_files.AssetBlob;
import com.daltador.alive.servers.central.remote_files.remote_atoms.RemoteFileAtom;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.entities.EntryAudio;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.EntryImage;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.interfaces.IAppAssetManager;
import com.daltador.chat.polling_api.ChatActivityEvent;
import com.daltador.chat.polling_api.ChatNotifier;
import com.daltador.chat.servers.BuilderMessage;
import com.daltador.chat.servers.ChatParcel;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.MessageType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AssetManager implements IAppAssetManager
{
	/**
	 * Delay in ms passed with each repeating progress refresh to the notifier.
	 */
	private static final int DEFAULT_DELAY = 1000;
	/**
	 * Window given to ChatTime.getDiffTimeToCurrent by isTaskExpired; 3600000 ms is one hour.
	 */
	public static final int DELAY_TO_CLEAR = 3600000; //ms

	private ChatNotifier _notifier;
	/**
	 * Keyed by message uuid; both merge overloads skip messages without an entry here, so removing
	 * an entry stops its completion from being applied.
	 */
	private final Map<String, TaskAssetContext> _tasks = new ConcurrentHashMap<>();
	/**
	 * Shared by both merge overloads, so a batch merge and a task's own merge can't both finish
	 * the same task: the first removes the key and the second finds none.
	 */
	private final Object _synchronizationContext = new Object();
	private ExecutorService _executor = Executors.newFixedThreadPool(4);
	private final TaskProgress _taskProgress = new TaskProgress();
	/**
	 * Last profile resumed; resume returns at once when called again with the same id.
	 */
	private String _profileId = null;

	private IHPAccountEnvironment _environment;
	private ProviderUploadAssets _providerAssets;
	private ProviderChatMessage _providerChatMessage;
	private ProviderMsgDecorator _providerMsgDecorator;

	/**
	 * Must be set before addTasks, resume or a merge, since notifyListeners and the progress
	 * methods call the notifier without a null check.
	 */
	@Override
	public void setNotifier(ChatNotifier value)
	{
		_notifier = value;
	}

	public AssetManager(IHPAccountEnvironment environment)
	{
		_environment = environment;
		_providerAssets = environment.getDataProviders().uploadAssets();
		_providerChatMessage = environment.getDataProviders().messages();
		_providerMsgDecorator = environment.getDataProviders().decorators();
	}

	private IHPAccountEnvironment getEnvironment()
	{
		return _environment;
	}

	@Override
	public void addTasks(IChatMessage message)
	{
		MessageAsset messageAsset = new MessageAsset(message.getUserUID(), message);

		// An existing record for the same chat id, message id and uuid means an upload is already
		// stored, so nothing is started twice.
		if (_providerAssets.getByMessageId(messageAsset.getChatLocalId(),
									messageAsset.getMessageLocalId(), messageAsset.getUuid()) != null)
			return;

		try
		{
			// At most one blob per audio, image or video message; any other type gives an empty
			// list, so no record or task is created.
			List<AssetBlob> blobs = createBlob(_environment, messageAsset);
			for (AssetBlob blob : blobs)
			{
				EntryAsset entryAsset = createEntry(messageAsset, blob);

				_providerAssets.insert(entryAsset);

				// Stamped with the nanosecond clock while uploading; updateMessageTimeStamp resets
				// it to 0 when the task finishes.
				messageAsset.getMessage().getDataModel(false).setTimestamp(System.nanoTime());

				// Only plain messages are announced to listeners here.
				if (!messageAsset.isDecorator())
					notifyListeners(messageAsset.getMessage());

				TaskAsset task = new TaskAsset(this, messageAsset.getMessage(), entryAsset, blob, _environment);
				_tasks.put(messageAsset.getUuid(),
						new TaskAssetContext(task, _executor.submit(task)));
			}

			// Starts the self-rescheduling TaskProgress loop.
			updateProgressAll(DEFAULT_DELAY);
		}
		catch (Exception e)
		{
			LogWriter.e(e);
		}
	}

	/**
	 * Restarts uploads for a record read back by resume. Unlike the public overload, it reuses the
	 * stored entry instead of inserting one, and it notifies listeners for decorators as well.
	 */
	private void addTasks(EntryAsset entryAsset, IChatMessage message)
	{
		try
		{
			MessageAsset messageAsset;
			messageAsset = new MessageAsset(message.getUserUID(), message);
			List<AssetBlob> blobs = createBlob(_environment, messageAsset);

			message.getDataModel(false).setTimestamp(System.nanoTime());

			notifyListeners(message);

			for (AssetBlob blob : blobs)
			{
				TaskAsset task = new TaskAsset(this, message, entryAsset, blob, _environment);
				_tasks.put(message.getUuid(), new TaskAssetContext(task, _executor.submit(task)));
			}
		}
		catch (Exception e)
		{
			LogWriter.e(e);
		}
	}

	/**
	 * Removing the context first means a later merge ignores this message. Future.cancel(true)
	 * interrupts the worker, and TaskAsset checks for that at the top of each pass and deletes its
	 * record.
	 */
	@Override
	public void cancel(IChatMessage message)
	{
		if (message == null)
			return;

		TaskAssetContext taskCtx;
		taskCtx = removeTask(message.getUuid());
		if (taskCtx != null)
			taskCtx.cancel();
	}

	private TaskAssetContext removeTask(String uuid)
	{
		return _tasks.remove(uuid);
	}

	/**
	 * New records start in type 1, which resume queries, and in state 1, which TaskAsset moves to
	 * 2 on upload or 3 on failure. IdA/IdB hold the chat and message local ids and Tag the uuid,
	 * so merge can find the message again. Parameters holds the file path that isFileDeleted
	 * checks.
	 */
	private static EntryAsset createEntry(MessageAsset message, AssetBlob blob)
	{
		EntryAsset entry = new EntryAsset();

		entry.setType(1);
		entry.setIdA(message.getChatLocalId());
		entry.setIdB(message.getMessageLocalId());
		entry.setParameters(blob.getFileAbsolutePath());
		entry.setUseCount(1);
		entry.setState(1);
		entry.setTag(message.getUuid());

		AssetData data = new AssetData();
		data.setType(message.isDecorator() ? AssetData.TYPE_DECORATOR : AssetData.TYPE_MESSAGE);
		entry.setData(data.toString());

		return entry;
	}

	/**
	 * Applies finished uploads for a batch. A message is skipped, and left for a later call, when
	 * it has no running task, no record, or a record still in progress.
	 */
	@Override
	public void merge(List<IChatMessage> messages)
	{
		synchronized (_synchronizationContext)
		{
			for (IChatMessage message : messages)
			{
				if (!_tasks.containsKey(message.getUuid()))
					continue;

				EntryAsset entryAsset = _providerAssets.getByMessageId(message.getChatId(), message.getId(),
																	message.getUuid());
				if (entryAsset == null || entryAsset.inProgress())
					continue;

				// The decorator flag decides which concrete type the message is cast to.
				if (message.isDecorator())
				{
					if (mergeDecorator((MessageDecorator) message, entryAsset))
						finishTask(entryAsset, message);
				}
				else
				{
					if (mergeMessage((EntryChatMessage) message, entryAsset))
						finishTask(entryAsset, message);
				}
			}
		}
	}

	/**
	 * Called by TaskAsset when its loop ends. It reloads the owning message or decorator from
	 * storage, using the ids and the kind stored in the record.
	 */
	public void merge(EntryAsset entryAsset)
	{
		synchronized (_synchronizationContext)
		{
			if (!_tasks.containsKey(entryAsset.getTag()))
				return;

			AssetData assetData = AssetData.parse(entryAsset.getData());

			if (assetData.isMessage())
			{
				MessageModel msg = _providerChatMessage.getById(entryAsset.getIdB(), entryAsset.getIdA());
				// Comparing the guid with the record tag guards against the stored local id now
				// pointing at another message.
				if (msg == null || !msg.getGuid().equals(entryAsset.getTag()))
					return;

				if (mergeMessage(msg.getMessage(), entryAsset))
					finishTask(entryAsset, msg.getMessage());
			}
			else if (assetData.isDecorator())
			{
				MessageDecorator msg;
				msg = _providerMsgDecorator.getById(entryAsset.getIdB(), entryAsset.getIdA());
				if (msg == null)
					return;

				if (mergeDecorator(msg, entryAsset))
					finishTask(entryAsset, msg);
			}
		}
	}

	/**
	 * The task is removed first so any later merge finds no key. Then the timestamp is reset, one
	 * last progress push is scheduled and the record is deleted.
	 */
	private void finishTask(EntryAsset assetMessage, IChatMessage message)
	{
		TaskAssetContext taskContext;
		taskContext = removeTask(message.getUuid());
		updateMessageTimeStamp(message);
		updateProgressOne(taskContext.getTask());
		deleteEntry(assetMessage);
	}

	private void deleteEntry(EntryAsset assetMessage)
	{
		try
		{
			_providerAssets.delete(assetMessage);
		}
		catch (Exception e)
		{
			LogWriter.e(e);
		}
	}

	/**
	 * Only a positive message id allows an update; false keeps the task and record so a later
	 * merge can try again. A completed upload clears PARTIAL and sends a partial decorator, plus a
	 * thumbnail decorator for video; otherwise a failed-upload decorator is sent.
	 */
	private boolean mergeMessage(EntryChatMessage message, EntryAsset entryAsset)
	{
		boolean canUpdate = message.getMessageId() > 0;
		if (canUpdate)
		{
			MessageDecorator md;

			if (entryAsset.isCompleted())
			{
				changeType(message);
				md = BuilderMessage.createPartialDecorator(message);
				if (message.isVideo())
					applyPartialThumbnail(message);
			}
			else
				md = BuilderMessage.createFailedUploadDecorator(message);

			md.setChatUID(message.getChatUID());
			md.setUserUID(message.getUserUID());
			ChatParcel chatParcel = new ChatParcel().addDecorator(md);
			sendParcel(chatParcel);
		}
		return canUpdate;
	}

	private void applyPartialThumbnail(EntryChatMessage message)
	{
		MessageDecorator md;
		md = BuilderMessage.createPartialThumbDecorator(message);
		md.setChatUID(message.getChatUID());
		md.setUserUID(message.getUserUID());
		ChatParcel chatParcel = new ChatParcel().addDecorator(md);
		sendParcel(chatParcel);
	}

	/**
	 * A decorator is finished only when its upload completed; otherwise false keeps its task and
	 * record, and no parcel is sent.
	 */
	private boolean mergeDecorator(MessageDecorator md, EntryAsset entryAsset)
	{
		boolean canUpdate = entryAsset.isCompleted();
		if (canUpdate)
		{
			changeType(md);
			ChatParcel chatParcel = new ChatParcel().addDelayedDecorator(md);
			sendParcel(chatParcel);
		}
		return canUpdate;
	}

	/**
	 * Clears only the PARTIAL bit and leaves the rest, e.g. IMAGE|PARTIAL becomes IMAGE.
	 */
	private static void changeType(IChatMessage message)
	{
		int correctedType = message.getType() & ~MessageType.PARTIAL;
		message.setType(correctedType);
	}

	/**
	 * Reached from TaskAsset on interrupt; only the stored record is deleted here, because cancel
	 * has already removed the _tasks entry.
	 */
	protected void cancel(EntryAsset assetMessage)
	{
		deleteEntry(assetMessage);
	}

	/**
	 * Checks audio, then image, then video, so a message matching several kinds gets only the
	 * first blob.
	 */
	private static List<AssetBlob> createBlob(IHPAccountEnvironment environment, MessageAsset messageAsset)
	{
		List<AssetBlob> res = new ArrayList<>();
		int speakerProfileId = environment.getAccount().getCurrentEndpoint();
		if (messageAsset.isAudio())
			res.add(createAudioBlob(environment, messageAsset.getMessage(), speakerProfileId));
		else if (messageAsset.isImage())
			res.add(createImageBlob(environment, messageAsset.getMessage(), Integer.valueOf(speakerProfileId)));
		else if (messageAsset.isVideo())
			res.add(createVideoBlob(environment, messageAsset, speakerProfileId));
		return res;
	}

	/**
	 * Video blob carries both the file and its thumbnail with file type 4. Unlike the image and
	 * audio builders, it lets exceptions reach the caller's catch.
	 */
	private static AssetBlob createVideoBlob(IHPAccountEnvironment environment, MessageAsset messageAsset,
									  int profileId)
	{
		IChatMessage message = messageAsset.getMessage();
		String videoFile = getLocalUrl(environment, message.getDataModel(false).getVideos().getDefault().getVideo());
		String thumbnail = getLocalUrl(environment, message.getDataModel(false).getVideos().getDefault().getThumbnail());
		RemoteFileAtom atom = new RemoteFileAtom()
				.setFullUrl(videoFile)
				.setThumbUrl(thumbnail)
				.setFileType(4);

		return AssetBlob.videoChat(atom);
	}

	/**
	 * Logs and returns null when the message has no usable default image.
	 */
	private static AssetBlob createImageBlob(IHPAccountEnvironment environment, IChatMessage message,
										 Integer profileId)
	{
		String fullUrl;
		String thumbUrl;
		try
		{
			EntryImage item = message.getDataModel(false).getImages().getDefault();
			fullUrl = getLocalUrl(environment, item.getImage());
			thumbUrl = getLocalUrl(environment, item.getThumbnail());

			RemoteFileAtom atom = new RemoteFileAtom()
					.setFullUrl(fullUrl)
					.setThumbUrl(thumbUrl)
					.setFileType(1);
			return AssetBlob.imageChat(atom);
		}
		catch (Exception e)
		{
			LogWriter.e(e);
			return null;
		}
	}

	/**
	 * Audio blob carries the duration and the file name taken from the local path, with file type
	 * 2.
	 */
	private static AssetBlob createAudioBlob(IHPAccountEnvironment environment, IChatMessage message, int profileId)
	{
		String fullUrl;
		int duration;

		try
		{
			EntryAudio audio = message.getDataModel(false).getAudios().getDefault();
			fullUrl = getLocalUrl(environment, audio.getUrl());
			duration = audio.getDuration();
			File file = new File(fullUrl);

			RemoteFileAtom atom = new RemoteFileAtom()
					.setFullUrl(fullUrl)
					.setDuration(duration)
					.setName(file.getName())
					.setFileType(2);
			return AssetBlob.audioChat(atom);
		}
		catch (Exception e)
		{
			LogWriter.e(e);
			return null;
		}
	}

	private static String getLocalUrl(IHPAccountEnvironment environment, String src)
	{
		// keeps only the path segment after the first slash and places it in the chat media folder
		String postfix = "/" + src.split("\\/")[1];
		String overall;
		File folder = environment.getPathProvider().getChatMediaFolder();
		overall = folder + postfix;
		return overall;
	}

	/**
	 * Sends a chat update that lists this message id as outgoing-receiving; nothing is sent when
	 * the chat room is not found locally.
	 */
	private void notifyListeners(IChatMessage message)
	{
		ArrayList<Integer> messageIds = new ArrayList<>();
		messageIds.add(message.getMessageId());
		ChatActivityEvent activityEvent;

		IHPAccountEnvironment environment = getEnvironment();

		ChatRoom chatRoom = environment.getDataProviders().chatRoom().getById(message.getChatId());
		if (chatRoom == null)
			return;

		activityEvent = new ChatActivityEvent(environment.getAccountID(),
				chatRoom);
		activityEvent.addOutMessagesReceiving(messageIds);

		_notifier.onChatsUpdated(message.getChatUID(), activityEvent);
	}

	/**
	 * Only plain messages are saved with timestamp 0 and announced again. Errors are swallowed so
	 * that finishTask still deletes the record.
	 */
	private void updateMessageTimeStamp(IChatMessage message)
	{
		try
		{
			if (!message.isDecorator())
			{
				message.getDataModel(false).setTimestamp(0L);
				_providerChatMessage.update((EntryChatMessage) message);
				notifyListeners(message);
			}
		}
		catch (Exception ignored)
		{
		}
	}

	/**
	 * One call starts a loop: TaskProgress reschedules itself while any task remains.
	 */
	private void updateProgressAll(int delay)
	{
		_notifier.invalidate(_taskProgress, delay);
	}

	/**
	 * Scheduled 10 ms out so the removed task still pushes its final progress to the message.
	 */
	private void updateProgressOne(final TaskAsset task)
	{
		_notifier.invalidate(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					task.publishProgress();
				}
				catch (Exception e)
				{
					LogWriter.e(e);
				}
			}
		}, 10);
	}

	/**
	 * Used by resume to turn a record back into its message; null marks the record for deletion.
	 * Missing, deleted or failed messages are dropped quietly. A missing file or an expired
	 * message also sends a delete or failed-upload decorator when the message id is positive.
	 */
	private IChatMessage getMessage(EntryAsset entryAsset, ProviderChatMessage provider)
	{
		MessageModel msg;
		msg = provider.getById(entryAsset.getIdB(), entryAsset.getIdA());

		if (msg == null || msg.isDeleted() || msg.isFailedUpload())
			return null;
		else if (isFileDeleted(entryAsset))
		{
			if (msg.getMessageId() > 0)
			{
				try
				{
					MessageDecorator md;
					md = BuilderMessage.createDeleteDecorator(msg.getMessageId(), msg.getMessageNumber(),
															msg.getMessage().getChatUID());
					md.setChatUID(msg.getMessage().getChatUID());
					ChatParcel chatParcel = new ChatParcel().addDecorator(md);
					sendParcel(chatParcel);
				}
				catch (Exception e)
				{
					LogWriter.e(e);
				}
			}

			return null;
		}
		else if (isTaskExpired(msg.getMessage()))
		{
			if (msg.getMessageId() > 0)
			{
				try
				{
					MessageDecorator md;
					md = BuilderMessage.createFailedUploadDecorator(msg.getMessage());
					md.setChatUID(msg.getMessage().getChatUID());
					ChatParcel chatParcel = new ChatParcel().addDecorator(md);
					sendParcel(chatParcel);
				}
				catch (Exception e)
				{
					LogWriter.e(e);
				}
			}

			return null;
		}
		return msg.getMessage();
	}

	private void sendParcel(ChatParcel chatParcel)
	{
		getEnvironment().getChatApiClient().getCore().getMessageQueue().addMessage(chatParcel);
	}

	/**
	 * Same checks as getMessage but for decorators, and nothing is sent when one is dropped.
	 */
	private MessageDecorator getDecorator(EntryAsset entryAsset, ProviderMsgDecorator provider)
	{
		MessageDecorator md;
		md = provider.getById(entryAsset.getIdB(), entryAsset.getIdA());

		if (md == null)
			return null;
		else if (isFileDeleted(entryAsset))
			return null;
		else if (isTaskExpired(md))
			return null;

		return md;
	}

	@Override
	public synchronized void resume(String profileId)
	{
		if (!StringHelper.isEmpty(_profileId) && profileId.equals(_profileId))
			return;
		_profileId = profileId;

		try
		{
			// Type 1 is the only type createEntry writes.
			List<EntryAsset> assets = _providerAssets.getByType(1);
			if (assets.isEmpty())
				return;

			List<EntryAsset> toDel = new ArrayList<>();

			for (EntryAsset entryAsset : assets)
			{
				IChatMessage message = null;

				AssetData assetData = AssetData.parse(entryAsset.getData());

				if (assetData.isMessage())
					message = getMessage(entryAsset, _providerChatMessage);
				else if (assetData.isDecorator())
					message = getDecorator(entryAsset, _providerMsgDecorator);

				if (message == null)
					toDel.add(entryAsset);
				else
					addTasks(entryAsset, message);
			}

			// The progress loop starts only if at least one record was resumed.
			if (toDel.size() != assets.size())
				updateProgressAll(DEFAULT_DELAY);

			if (!toDel.isEmpty())
			{
				try
				{
					// Dropped records are deleted in one batch after all resumable ones were
					// restarted; a failure is only logged.
					_providerAssets.delete(toDel);
				}
				catch (DBaseException e)
				{
					LogWriter.e(e);
				}
			}
		}
		catch (Exception e)
		{
			LogWriter.e(e);
		}
	}

	/**
	 * A record whose local file no longer exists can't be uploaded again.
	 */
	private static boolean isFileDeleted(EntryAsset entryAsset)
	{
		return !(new File(entryAsset.getParameters()).exists());
	}

	private static boolean isTaskExpired(IChatMessage message)
	{
		return ChatTime.getDiffTimeToCurrent(message.getDate(), DELAY_TO_CLEAR) <= 0;
	}

	/**
	 * Pushes each task's latest progress to its message, then reschedules itself only while _tasks
	 * is non-empty; once it is empty the loop stops until updateProgressAll runs again.
	 */
	private class TaskProgress implements Runnable
	{
		@Override
		public void run()
		{
			try
			{
				boolean onceMore = false;
				for (TaskAssetContext ctx : _tasks.values())
				{
					ctx.getTask().publishProgress();
					onceMore = true;
				}

				if (onceMore)
				{
					updateProgressAll(DEFAULT_DELAY);
				}
			}
			catch (Exception e)
			{
				LogWriter.e(e);
			}
		}
	}
}
