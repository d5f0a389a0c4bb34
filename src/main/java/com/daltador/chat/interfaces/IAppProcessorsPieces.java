/*
 * Maintains chat pieces: deletes them for one chat id, resets them from a list of rooms, receives
 * new messages with profiles, and clears unknown chats.
 */
package com.daltador.chat.interfaces;

import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.IChatRoom;

import java.util.List;
import java.util.Map;

public interface IAppProcessorsPieces {
	void deleteChatPieces(String chatId);
	void resetChatPieces(List<IChatRoom> chats);
	/**
	 * users maps String keys to IAppProfile, so profiles arrive together with the message list.
	 */
	void receive(ChatRoom room, List<IChatMessage> messageList, Map<String, IAppProfile> users);
	void clearUnknownChats();
}
