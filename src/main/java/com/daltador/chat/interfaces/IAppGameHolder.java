/*
 * Receives a room's messages through two entry points, putMessages and putUpdates. Both take the
 * same ChatRoom and message-list arguments, matching IAppVoipHolder.
 */
package com.daltador.chat.interfaces;

import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;

import java.util.List;

public interface IAppGameHolder {
	void putMessages(ChatRoom room, List<IChatMessage> messages);
	void putUpdates(ChatRoom room, List<IChatMessage> messageList);
}
