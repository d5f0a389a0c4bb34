/*
 * Wraps one GiftDiscountInfo for the start of a gift discount; the getter and setter read and
 * replace that single reference.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.entities.GiftDiscountInfo;

public class GiftDiscountStartEvent {
    private GiftDiscountInfo info;

    public GiftDiscountStartEvent(GiftDiscountInfo info) {
        this.info = info;
    }

    public GiftDiscountInfo getGiftDiscountInfo() {
        return info;
    }

    public void setGiftDiscountInfo(GiftDiscountInfo info) {
        this.info = info;
    }
}
