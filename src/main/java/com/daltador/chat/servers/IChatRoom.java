/*
 * Describes a persisted chat room as a data-access entry: its type and type argument, parameters
 * and local parameters, parent, language, version and GUIDs. It also holds cursors that track
 * reading progress by message id, by message number and by time. The room's data is exposed both
 * parsed, as ChatRoomData, and as a raw string. setMemento accepts the JEChatRoom JSON record,
 * whose keys mirror many of these accessors.
 */
package com.daltador.chat.servers;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

public abstract interface IChatRoom extends IEntry
{
	public abstract int getType();

	public abstract void setType(int type);

	public abstract String getParams();

	public abstract void setParams(String params);

	public abstract int getParentId();

	public abstract void setParentId(int parentId);

	/**
	 * Two kinds of cursor live side by side here. Last read, last processed, last view and last
	 * message are message ids, while first, last, deleted-to and last-seen are message numbers, so
	 * keep the two kinds apart.
	 */
	public abstract int getLastReadId();

	public abstract void setLastReadId(int lastReadId);

	public abstract String getChatId();

	public abstract void setChatId(String chatId);

	public abstract int getFirstMessageNumber();

	public abstract void setFirstMessageNumber(int firstMessageNumber);

	public abstract int getLastMessageNumber();

	public abstract void setLastMessageNumber(int lastMessageNumber);

	public abstract int getDeletedToMessageNumber();

	public abstract void setDeletedToMessageNumber(int deletedToMessageNumber);

	public abstract void setMemento(JEChatRoom chatRoom);

	public abstract boolean isLesson();

	public abstract boolean isGame();

	public abstract int getState(String type);

	public abstract String getVersion();

	public abstract void setVersion(String version);

	/**
	 * getData and getDataString expose the same room data in parsed and raw form, and
	 * setDataString is the only setter for it.
	 */
	public abstract ChatRoomData getData();

	public abstract String getDataString();

	public abstract void setDataString(String data);

	public abstract String getLanguage();

	public abstract void setLanguage(String language);

	public abstract String getChatGUID();

	public abstract void setChatGUID(String chatGUID);

	public abstract int getLocalState();

	public abstract void setLocalState(int localState);

	public abstract String getLocalParams();

	public abstract void setLocalParams(String localParams);

	public abstract String getDate();

	public abstract void setDate(String date);

	public abstract void setId(int id);

	public abstract String getTypeArg();

	public abstract void setTypeArg(String typeArg);

	public abstract int getLastProcessedId();

	public abstract void setLastProcessedId(int id);

	public abstract String getLastMessageTime();

	public abstract void setLastMessageTime(String time);

	public abstract int getLastViewId();

	public abstract void setLastViewId(int id);

	public abstract void setLastSeenMessageNumber(int number);

	public abstract int getLastSeenMessageNumber();

	public abstract String getLastSeenMessageTime();

	public abstract void setLastMessageId(int lastMessageId);

	public abstract int getLastMessageId();
}
