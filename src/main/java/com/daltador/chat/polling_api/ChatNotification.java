/*
 * Bit flags for chat notification kinds, each a distinct power of two so they can be OR-ed
 * together and tested one by one: CHAT_ROOM_DATA is 1, INCOMING_MESSAGES 2 and so on up to
 * OUTGOING_MESSAGES_SENDING at 128.
 */
package com.daltador.chat.polling_api;

import com.daltador.alive.common.help_classes.AbstractFlags;

public class ChatNotification extends AbstractFlags<ChatNotification> {

	public static final int NONE                          = 0;
	public static final int CHAT_ROOM_DATA   			  = 1;
	public static final int INCOMING_MESSAGES             = CHAT_ROOM_DATA << 1;
	public static final int OUTGOING_MESSAGES_RECEIVING = INCOMING_MESSAGES	  << 1;
	public static final int EVENTS                        = OUTGOING_MESSAGES_RECEIVING << 1;
	public static final int CHAT_STATE_CHANGED 			= EVENTS << 1;
	public static final int OTF_MESSAGES 					= CHAT_STATE_CHANGED << 1;
	public static final int CHAT_DELETED					= OTF_MESSAGES << 1;
	public static final int OUTGOING_MESSAGES_SENDING = CHAT_DELETED << 1;

	public ChatNotification(ChatNotification copy) {
		super(copy);
	}

	public ChatNotification(int type) {
		super(type);
	}


}
