/*
 * Carries an integer type and one LuckyBagInfo for a lucky bag being added; the only constructor
 * sets both, and setters can replace them.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;

public class LuckyBagAddEvent {
    private int type;
    private LuckyBagInfo luckyBagInfo;

    public LuckyBagAddEvent(int type, LuckyBagInfo luckyBagInfo) {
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
