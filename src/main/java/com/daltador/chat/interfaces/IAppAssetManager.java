/*
 * Takes chat messages one at a time or as a list and can cancel a single message. It is resumed
 * with a token and reports through a ChatNotifier.
 */
package com.daltador.chat.interfaces;

import com.daltador.chat.polling_api.ChatNotifier;
import com.daltador.chat.servers.IChatMessage;

import java.util.List;

public interface IAppAssetManager {
	void setNotifier(ChatNotifier notifier);
	void resume(String token);
	void addTasks(IChatMessage message);
	void merge(List<IChatMessage> messageList);
	void cancel(IChatMessage message);
}
