/*
 * Same two entry points as IAppGameHolder, each taking a ChatRoom and a list of chat messages.
 */
package com.daltador.chat.interfaces;

import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;

import java.util.List;

public interface IAppVoipHolder {
	void putMessages(ChatRoom room, List<IChatMessage> messages);
	void putUpdates(ChatRoom room, List<IChatMessage> messageList);
}
