/*
 * Fifteen int constants naming task types, numbered 1 through 15 without gaps; the class holds no
 * state and no methods.
 */
package com.daltador.alive.servers.rewards;

public class RewardsTutTypes {
    /**
     * The values are distinct and contiguous, so a new type added after TUT_CALL would take 16 to
     * keep them so.
     */
    public static final int TUT_GOOD_TS = 1;
    public static final int TUT_COMPLETE_PROFILE = 2;
    public static final int TUT_NEW_CHAT = 3;
    public static final int TUT_CREATE_MOMENT = 4;
    public static final int TUT_ACTIVATE_WALLET = 5;
    public static final int TUT_PERFECT_TS = 6;
    public static final int TUT_PHRASEBOOK_MESSAGE = 7;
    public static final int TUT_AUDIO_MESSAGE = 8;
    public static final int TUT_MOMENT_COMMENT = 9;
    public static final int TUT_FOLLOW = 10;
    public static final int TUT_ACTIVE_IN_OTHER_APP = 11;
    public static final int TUT_CREATE_TRANSFER = 12;
    public static final int TUT_CREATE_RED_PACKET = 13;
    public static final int TUT_REFERRAL = 14;
    public static final int TUT_CALL = 15;
}
