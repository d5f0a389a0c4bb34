/*
 * Chat room flags, each a distinct bit so that values combine with bitwise OR.
 */
package com.daltador.chat.servers;

public class ChatRoomState {
    public final static int NEW_CHAT = 1;
    public final static int WRITE_ANY_MASSAGE = 2;
    public final static int TRASH_CHAT = 4;
    public final static int MATCH_CHAT = 8;
}
