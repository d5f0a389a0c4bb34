/*
 * Minimal room model that reports its chat id and accepts integer content flags for each guid.
 */
package com.daltador.chat.interfaces;

public interface IChatRoomModelLite {

	void setContentFlags(String guid, int contentFlags);
	String getChatId();
}
