/*
 * Bit-flag message states, combinable with OR, e.g. SENT | ERROR gives 0x09; cannot be
 * instantiated.
 */
package com.daltador.chat.servers.chat;

public class MessageState
{
	public static final int NONE = 0x00;
	public static final int SENT = 0x01;
	public static final int INCOMING = 0x02;
	public static final int IN_PROGRESS = 0x04;
	public static final int ERROR = 0x08;
	
	private MessageState() {}
}
