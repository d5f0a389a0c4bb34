/*
 * Returns one String per event argument, such as the event, chat id, users and state.
 */
package com.daltador.chat.interfaces;

public interface IAppEventsArgs {
	String event();
	String what();
	String tag();
	String chatId();
	String chats();
	String users();
	String userId();
	String state();
	String chatType();
	String messageUpdates();
}
