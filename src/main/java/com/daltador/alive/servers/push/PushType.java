/*
 * Integer codes for the "ptype" field of a push. Of these, PushReceiver acts on NONE, PIECE,
 * LOCALIZED_TEXT, SIMPLE_TEXT and MOMENT.
 */
package com.daltador.alive.servers.push;

public class PushType {

	public static final int NONE = 0;

	public static final int PIECE = 1;
	public static final int MOMENT = 10;
	public static final int LIVE_NOTICE = 100;
	public static final int GOOGLE_PLAY_NOTICE = 101;
	public static final int DAILY_REWARD = 20;

	public static final int LOCALIZED_TEXT = 3;

	public static final int SIMPLE_TEXT = 4;

	public static final int SIMPLE_CHAT_MESSAGE = 2;
}
