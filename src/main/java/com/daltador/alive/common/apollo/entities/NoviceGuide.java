/*
 * Supplies guide settings with built-in defaults; a parsed configuration overrides only the
 * members its JSON contains.
 */
package com.daltador.alive.common.apollo.entities;

public class NoviceGuide {
    private int followTime = 30;

    private int bagSpGiftId = 115002;

    private int bagLuckyGiftId = 102034;

    public int getFollowTime() {
        return followTime;
    }

    public int getBagSpGiftId() {
        return bagSpGiftId;
    }

    public int getBagLuckyGiftId() {
        return bagLuckyGiftId;
    }
}
