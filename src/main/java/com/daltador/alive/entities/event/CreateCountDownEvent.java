/*
 * Event describing a gift countdown: the gift, a count, a to-self flag, and a multi-hit flag. Only
 * the four-argument constructor sets the multi-hit flag; otherwise it keeps its false default.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

public class CreateCountDownEvent {
    private ILiveGift   gift;
    /**
     * Stored as given with no range check; accessed through getmGiftNum and setmGiftNum.
     */
    private int         mGiftNum;
    /**
     * No setter, so it keeps the constructor's value.
     */
    private boolean     isToSelf;
    //指示当前是否为多人连击
    private boolean     isMultiCall = false;

    public CreateCountDownEvent(ILiveGift gift, int mGiftNum, boolean isToSelf) {
        this.gift = gift;
        this.mGiftNum = mGiftNum;
        this.isToSelf = isToSelf;
    }

    public CreateCountDownEvent(ILiveGift gift, int mGiftNum, boolean isToSelf, boolean isMultiCall) {
        this.gift = gift;
        this.mGiftNum = mGiftNum;
        this.isToSelf = isToSelf;
        this.isMultiCall = isMultiCall;
    }

    public ILiveGift getGift() {
        return gift;
    }

    public void setGift(ILiveGift gift) {
        this.gift = gift;
    }

    public int getmGiftNum() {
        return mGiftNum;
    }

    public void setmGiftNum(int mGiftNum) {
        this.mGiftNum = mGiftNum;
    }

    public boolean isToSelf() {
        return isToSelf;
    }

    public boolean isMultiCall() {
        return isMultiCall;
    }
}
