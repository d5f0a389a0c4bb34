/*
 * Two groups of int constants with overlapping values, 0 and 1, so meaning depends on context.
 */
package com.daltador.chat.servers.chat;

public class MessageStatus
{
	public final static int NONE = 0;
	public final static int OWN = 1;

	public final static int SENT_OK = 0;
	public final static int SENT_FAILED = 1;
	public final static int SENT_REPEAT_LATER = 2;
	public final static int SENT_BROKEN = 3;
}
