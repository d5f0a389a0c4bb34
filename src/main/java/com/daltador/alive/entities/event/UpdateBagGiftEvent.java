/*
 * Carries a PackGiftListModule and a needGuide flag. The accessors for the module are named
 * getBagGift and setBagGift, not after the field.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module.PackGiftListModule;

public class UpdateBagGiftEvent {
    private PackGiftListModule packGiftListModule;
    /**
     * Defaults to false, so the one-argument constructor gives no guide; only the two-argument
     * constructor or setNeedGuide can make it true.
     */
    private boolean needGuide = false;

    public UpdateBagGiftEvent(PackGiftListModule packGiftListModule) {
        this.packGiftListModule = packGiftListModule;
    }

    public UpdateBagGiftEvent(PackGiftListModule packGiftListModule, boolean needGuide) {
        this.packGiftListModule = packGiftListModule;
        this.needGuide = needGuide;
    }

    public PackGiftListModule getBagGift() {
        return packGiftListModule;
    }

    public void setBagGift(PackGiftListModule packGiftListModule) {
        this.packGiftListModule = packGiftListModule;
    }

    public boolean isNeedGuide() {
        return needGuide;
    }

    public void setNeedGuide(boolean needGuide) {
        this.needGuide = needGuide;
    }
}
