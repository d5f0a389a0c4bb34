/*
 * Integer codes for kinds of pieces, from ACCOUNT_CREATED (-1) through MOMENT_NOTICE (8), kept in
 * a class that cannot be instantiated.
 */
package com.daltador.chat.servers;

public class PieceType
{
    public static final int ACCOUNT_CREATED = -1;
    public static final int CHAT = 1;
    public static final int CHAT_INVITE = 2;
    public static final int PAL_INVITE = 3;
    public static final int GAME_INVITE = 4;
    public static final int GUIDED_CHAT_INVITE = 5;
    public static final int GUIDED_CHAT = 6;
    public static final int GAME_CHAT = 7;
    public static final int MOMENT_NOTICE = 8;

    private PieceType()
    {
    }

    public static int count()
    {
        // Fixed at 9, the number of constants above with ACCOUNT_CREATED included. It is not
        // computed from them, so adding a code means changing it by hand.
        return 9;
    }
}
