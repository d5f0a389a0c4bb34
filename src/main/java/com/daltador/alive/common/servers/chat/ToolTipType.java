/*
 * Set of tooltip and guide kinds held as bit flags: every constant except NONE is a distinct
 * single bit, so the kinds can be ORed into one int. An instance wraps such a combination in Flag,
 * and the contains and in methods test subset relations between Flag and a given mask.
 */
package com.daltador.alive.common.servers.chat;

public class ToolTipType {

    public static int NONE = 0x00;

    public static int CHAT_MAIN = 0x01;
    public static int CHAT_TEXT = 0x02;

    public static int CHAT_MEDIA = 0x800000;

    public static int CHAT_RECORD = 0x04;
    public static int CHAT_RECORD_TRANSLATE = 0x08;

    public static int CHAT_PHRASEBOOK = 0x10;
    public static int CHAT_PHRASE = 0x20;
    public static int CHAT_PHRASE_EXTENDED = 0x40;
    public static int CHAT_PHRASEBOOK_LANGUAGE = 0x80;


    public static int CHAT_INVITE_GAME = 0x200;
    public static int CHAT_START_GAME = 0x100;

    public static int CHAT_END_GAME_CONTEXT = 0x400;

    public static int TRASH_BUTTON = 0x800;
    public static int TRASH_CONTEXT = 0x1000;

    public static int SWITCH_TO_GAME = 0x2000;

    public static int PLAY_TAB = 0x4000;


    public static int FIND_PAL_TS_ENABLE = 0x8000;
    public static int FIND_PAL_TS_DISABLE = 0x10000;

    public static int TRASH_NEW_CHATS = 0x20000;

    public static int MOMENTS_SMILE_HINT = 0x40000;
    public static int MOMENTS_ALL_GUIDE = 0x80000;

    public static int LESSON_GUIDE_POPUP = 0x100000;

    public static int DASHBOARD_GUIDE_POPUP = 0x200000;

    public static int LANGUAGE_FEEDS_GUIDE_POPUP = 0x400000;

    public static int WALLET_SETTINGS = 0x1000000;

    public final int Flag;

    public ToolTipType(int flag) {

        Flag = flag;
    }


    /**
     * True when every bit of in is set in Flag; with Flag 0x03, in 0x02 gives true and in 0x04
     * gives false, while NONE always gives true.
     */
    public boolean contains(int in) {
        return (Flag & in) == in;
    }

    /**
     * Both masks are ORed first, so every bit of both must be present; Flag 0x05 with CHAT_MAIN
     * and CHAT_RECORD gives full 0x05 and true.
     */
    public boolean contains(int in, int in2) {
        int full = in | in2;
        return (Flag & full) == full;
    }

    /**
     * Reverse test: true when Flag is a subset of the given mask, e.g. Flag 0x02 in 0x03 is true;
     * a Flag of 0 is in any mask.
     */
    public boolean in(int flag) {
        return (flag & Flag) == Flag;
    }


}
