package com.daltador.chat.servers;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

/**
 * Persisted chat room fields. setMemento takes a JEChatRoom, which holds the JSON form of the
 * room.
 */
public abstract interface IChatRoom extends IEntry
{
	public abstract int getType();

	public abstract void setType(int paramInt);

	public abstract String getParams();

	public abstract void setParams(String paramString);

	public abstract int getParentId();

	public abstract void setParentId(int paramInt);

	public abstract int getLastReadId();

	public abstract void setLastReadId(int paramInt);

	public abstract String getChatId();

	public abstract void setChatId(String paramString);

	public abstract int getFirstMessageNumber();

	public abstract void setFirstMessageNumber(int paramInt);

	public abstract int getLastMessageNumber();

	public abstract void setLastMessageNumber(int paramInt);

	public abstract int getDeletedToMessageNumber();

	public abstract void setDeletedToMessageNumber(int paramInt);

	public abstract void setMemento(JEChatRoom paramJEChatRoom);

	public abstract boolean isLesson();

	public abstract boolean isGame();

	/**
	 * The room state is looked up by a string type key, unlike the other int getters.
	 */
	public abstract int getState(String type);

	public abstract String getVersion();

	public abstract void setVersion(String paramString);

	public abstract ChatRoomData getData();

	public abstract String getDataString();

	public abstract void setDataString(String data);

	public abstract String getLanguage();

	public abstract void setLanguage(String paramString);

	public abstract String getChatGUID();

	public abstract void setChatGUID(String paramString);

	public abstract int getLocalState();

	public abstract void setLocalState(int paramInt);

	public abstract String getLocalParams();

	public abstract void setLocalParams(String paramString);

	public abstract String getDate();

	public abstract void setDate(String paramString);

	public abstract void setId(int paramInt);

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
