/*
 * Bit flags for changed profile parts, each a distinct power of two so several can be OR-ed into
 * one int.
 */
package com.daltador.alive.common.servers.central;

public class ProfileChanges {
    public static final int NONE = 0;
    public static final int PRIVATE_BASE = 0x01;
    public static final int PUBLIC_BASE = 0x02;
    public static final int PRIVATE_SOCIAL = 0x04;
    public static final int PUBLIC_SOCIAL = 0x08;
    public static final int COMMON = 0x10;

    /**
     * Data aliases reuse the base bits and settings aliases the social bits.
     */
    public final static int PUBLIC_DATA = PUBLIC_BASE;
    public final static int PRIVATE_DATA = PRIVATE_BASE;

    public final static int PUBLIC_SETTINGS = PUBLIC_SOCIAL;
    public final static int PRIVATE_SETTINGS = PRIVATE_SOCIAL;
}
