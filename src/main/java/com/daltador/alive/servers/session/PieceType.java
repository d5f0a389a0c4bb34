/*
 * Static integer codes for piece kinds, plus conversions between piece types, chat room types and
 * notification channels. The private constructor prevents instances.
 */
package com.daltador.alive.servers.session;

import com.daltador.alive.servers.notifications.ENotificationChannel;
import com.daltador.chat.servers.ChatRoom;

public class PieceType {
    private PieceType()
    {}
    /**
     * ACCOUNT_CREATED is the only negative code.
     */
    public static final int ACCOUNT_CREATED = -1;
    public static final int CHAT = 1;
    public static final int CHAT_INVITE = 2;
    public static final int PAL_INVITE = 3;
    public static final int GAME_INVITE = 4;
    public static final int GUIDED_CHAT_INVITE = 5;
    public static final int GUIDED_CHAT = 6;
    public static final int GAME_CHAT = 7;
    public static final int MOMENT_NOTICE = 8;
    public static final int EXERCISE = 9;
    public static final int LESSON = 10;
    public static final int GROUP_CHAT = 100;

    public static int count() {
        return 11;
    }

    // Maps a piece type to the chat room type
    public static int toChatType(int pieceType) {
        // GUIDED_CHAT and CHAT both give 0, and any type not listed, for example LESSON, gives -1.
        switch (pieceType) {
            case GUIDED_CHAT:
            case CHAT:
                return 0;
            case GAME_CHAT:
                return 4;
            case GROUP_CHAT:
                return 100;
            default:
                return -1;
        }
    }

    /**
     * Maps the room type back to a piece type: 100 gives GROUP_CHAT, 2 gives GUIDED_CHAT, 4 gives
     * GAME_CHAT, and any other value gives CHAT.
     */
    public static int getPieceType(ChatRoom chatRoom) {
        int chatType = chatRoom.getType();
        int pieceType = CHAT;
        switch (chatType)
        {
            case 100:
                pieceType = GROUP_CHAT;
                break;
            case 2:
                pieceType = GUIDED_CHAT;
                break;
            case 4:
                pieceType = GAME_CHAT;
                break;
        }

        return pieceType;
    }

    /**
     * Types without a chat channel, such as invites, exercises and lessons, stay at NONE.
     */
    public static ENotificationChannel toNotificationChannel(int pieceType) {
        ENotificationChannel channel = ENotificationChannel.NONE;
        switch (pieceType) {
            case CHAT:
            case GUIDED_CHAT:
                channel = ENotificationChannel.FREE_CHAT;
                break;
            case GROUP_CHAT:
                channel = ENotificationChannel.GROUP_CHAT;
                break;
            case GAME_CHAT:
                channel = ENotificationChannel.GAME_CHAT;
                break;
        }

        return channel;
    }
}
