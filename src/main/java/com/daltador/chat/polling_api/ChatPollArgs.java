/*
 * Carries the wakeup settings sent with a chat poll request.
 */
package com.daltador.chat.polling_api;

public class ChatPollArgs {
	ChatWakeup _wakeup;

	//getters\setters
	public ChatWakeup getWakeup() {
		return _wakeup;
	}

	public void setWakeup(ChatWakeup waitConfig) {
		this._wakeup = waitConfig;
	}
}
