/*
 * Integer codes for room events, kept as public int constants. Nothing here checks or maps them,
 * so callers compare raw ints against these values.
 */
package com.daltador.chat.helpers;

public class RoomPartyType {
	/**
	 * This is the only negative code and sits apart from the positive room event codes.
	 */
	public static final int PRIVATE_MESSAGE = -1;
	public static final int TEXT = 1;
	/**
	 * EMOJI is 1000, far outside the 1 to 32 range used by most other codes, so a range check over
	 * the small codes will not include it.
	 */
	public static final int EMOJI = 1000;
	public static final int GIFT = 2;
	public static final int GIFT_OVERALL = 3;
	public static final int LUCK_GIFT_OVERALL = 4;
	public static final int MIC_INTO = 5;
	public static final int MIC_OUT = 6;
	public static final int KICKOUT_MIC = 7;
	public static final int MIC_LOCK = 8;
	public static final int MIC_UNLOCK = 9;
	public static final int INTO_ROOM = 10;
	public static final int EXIT_ROOM = 11;
	public static final int KICKOUT_ROOM = 12;
	public static final int ONLINE_UPDATE = 13;
	public static final int BAN = 14;
	public static final int LIFT_BAN = 15;
	/**
	 * The values 16, 19, 20, 23 and 26 are unused here, so the codes are not contiguous and cannot
	 * serve as array indexes.
	 */
	public static final int ROOM_USER_GIFT_LUCKY = 17;
	public static final int ROOM_USER_GIFT_LUCKY_OVERALL = 18;
	public static final int UPDATE_ROOM_INFO = 21;
	public static final int BAN_ROOM = 22;
	public static final int RED_ENVELOPES = 24;
	public static final int RED_ENVELOPES_BROADCASTING = 25;
	public static final int MULTI_GIFT = 27;
	// Noble top-up
	public static final int ROOM_NOBLE_TOP_UP_BROADCAST = 28;
	public static final int UPDATE_AVATAR_FRAME = 29;
	public static final int ROOM_GAME_BROADCAST = 30;

	public static final int DANMU = 31;
	public static final int BROADCASTING = 32;

	/**
	 * These codes form their own block starting at 100, one each for begin, value and end.
	 */
	public static final int ROOM_PK_BEGIN = 100;
	public static final int ROOM_PK_VALUE = 101;
	public static final int ROOM_PK_END = 102;

	/**
	 * The sticker codes form a separate block from 507 to 509.
	 */
	public static final int ANCHOR_STICKERS_Y_OFF = 507;
	public static final int ANCHOR_STICKERS_N_OFF = 508;
	public static final int ANCHOR_STICKERS_SAVE = 509;

}
