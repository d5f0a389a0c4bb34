/*
 * Defines message type codes as single-bit flags and combinations of them, plus plain numeric
 * sub-codes for service, video, geo and sticker messages. An instance wraps one flag value and
 * answers subset questions about it. contains checks that all the given bits are present in the
 * wrapped value, and in checks the reverse. isSupported rejects values at or above the first bit
 * that no type uses.
 */
package com.daltador.chat.servers;

public class MessageType
{
    public static int NONE = 0;
    public static int TEXT = 1 << 0;
    public static int AUDIO = 1 << 1;
    public static int IMAGE = 1 << 2;
    public static int HINT = 1 << 3;
    public static int MULTI_LANG = 1 << 4;
    /**
     * Combined types; for example, MULTI_LANG_TEXT_AUDIO is 1|2|16 = 19.
     */
    public static int MULTI_LANG_TEXT = TEXT | MULTI_LANG;
    public static int TEXT_AUDIO = TEXT | AUDIO;
    public static int MULTI_LANG_TEXT_AUDIO = TEXT | AUDIO | MULTI_LANG;
    public static int SYSTEM = 1 << 5;
    public static int CHAT_META_MESSAGE = 1 << 6;
    public static int RESERVED = 1 << 7;
    public static int DECORATOR = 1 << 8;
    public static int EVENTS = 1 << 9;
    public static int PARTIAL = 1 << 10;
    public static int LOCALIZED = 1 << 11;
    public static int AUTO_TRANSLATED = 1 << 12;
    public static int MULTI_LANG_TEXT_AUTO_TRANSLATED = TEXT | MULTI_LANG | AUTO_TRANSLATED;
    public static int MULTI_LANG_TEXT_AUDIO_AUTO_TRANSLATED = TEXT | AUDIO | MULTI_LANG | AUTO_TRANSLATED;
    public static int MULTI_LANG_TEXT_HINT = TEXT | MULTI_LANG | HINT;
    /**
     * Bits are not declared in order: SERVICE is bit 13, SECRET_STATE is bit 16, and PAYMENT is
     * bit 23, the highest one used.
     */
    public static int STICKER = 1 << 17;
    public static int STICKER_LOCALIZED = 1 << 17 | LOCALIZED;
    public static int SECRET_STATE = 1 << 16;
    public static int GAME_STEP_INFO = 1 << 15;
    public static int GAME_SETTINGS = 1 << 14;
    public static int SERVICE = 1 << 13;
    public static int VIDEO = 1 << 20;
    public static int LESSON = 1 << 22;
    public static int GEO = 1 << 21;
    public static int CALL = 1 << 18;
    public static int ADVERTISEMENT = 1 << 19;
    public static int PAYMENT = 1 << 23;

    /**
     * Sequential values rather than bits, so they cannot be combined with |.
     */
    public static final int SERVICE_NONE = 0;
    public static final int SERVICE_PAUSE = 1;
    public static final int SERVICE_RELEASE = 2;
    public static final int SERVICE_PAUSE_SHALLOW = 3;
    public static final int SERVICE_DELETE_CHAT_HISTORY = 4; // Удалить все сообщения
    public static final int SERVICE_CONTENT_FLAGS = 5;
    public static final int SERVICE_APPROVE_CHAT = 6;

    public static final int DEFAULT_TYPE_3 = 1;

    public static final int VIDEO_INSTANT = 0;
    public static final int VIDEO_NORMAL = 1;

    public static final int RELEASE_FORCE = 2;

    public static final int STICKER_TYPE_2_STICKER_PIPE = 1;

    public static final int GEO_NONE = 0;
    public static final int GEO_GOOGLE = 1;
    public static final int GEO_BAIDU = 2;

    /**
     * The first bit past PAYMENT; isSupported treats this value and any larger one as unknown.
     */
    public static int NEXT_MESSAGE_TYPE = 1 << 24;

    /**
     * For a single-bit type, in(HIDDEN_TYPES) tells whether it is one of these hidden kinds.
     */
    public static int HIDDEN_TYPES = CHAT_META_MESSAGE | RESERVED | HINT | DECORATOR | EVENTS | SERVICE | GAME_SETTINGS;

    public final int Flag;

    public MessageType(final int flag)
    {
        Flag = flag;
    }

    public boolean contains(final int flag)
    {
        // All the requested bits must be set. With Flag = TEXT|AUDIO (3), contains(TEXT) is true,
        // but contains(MULTI_LANG_TEXT) computes 3 & 17 = 1, which is not 17, so it is false.
        return (Flag & flag) == flag;
    }

    public boolean contains(final int flag, final int type2)
    {
        final int fullFlag = flag | type2;
        return (Flag & fullFlag) == fullFlag;
    }

    public boolean in(final int flag)
    {
        // True when every bit of Flag also appears in flag; for example, HINT (8) is in
        // HIDDEN_TYPES but TEXT (1) is not. A Flag of 0 is in every mask.
        return (flag & Flag) == Flag;
    }

    public boolean isSupported()
    {
        return Flag < NEXT_MESSAGE_TYPE;
    }
}
