/*
 * Three fixed producer kinds with codes 0, 1 and 2; the private constructor allows no other
 * instances.
 */
package com.daltador.chat.servers.chat;

public class MessageProducer
{
	public static final MessageProducer USER = new MessageProducer(0);
	public static final MessageProducer HINT = new MessageProducer(1);
	public static final MessageProducer PHRASE_BOOK = new MessageProducer(2);

	public final int Code;

	private MessageProducer(int code) { Code = code; }
}
