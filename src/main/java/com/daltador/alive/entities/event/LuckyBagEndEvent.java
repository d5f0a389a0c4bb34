/*
 * Carries an integer type and an optional LuckyBagInfo for a lucky bag that has ended.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;

public class LuckyBagEndEvent {
    private int type;
    private LuckyBagInfo luckyBagInfo;

    /**
     * Type-only form: luckyBagInfo stays null, so getLuckyBagInfo() may return null.
     */
    public LuckyBagEndEvent(int type) {
        this.type = type;
    }

    public LuckyBagEndEvent(int type, LuckyBagInfo luckyBagInfo) {
        this.type = type;
        this.luckyBagInfo = luckyBagInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LuckyBagInfo getLuckyBagInfo() {
        return luckyBagInfo;
    }

    public void setLuckyBagInfo(LuckyBagInfo luckyBagInfo) {
        this.luckyBagInfo = luckyBagInfo;
    }
}
