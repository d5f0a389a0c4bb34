/*
 * Describes a gift page change, either as display flags with a position or as one gift tag entry,
 * depending on the constructor used. Fields a constructor does not take keep Java defaults: false
 * for the flags, 0 for position, null for data.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module.LiveModule;

public class LiveGiftPageChangeEvent {
    private int position;
    private boolean show;
    private boolean luck;
    private boolean giftNum;
    private LiveModule.GiftTagListBean data;

    /**
     * Only show is set; luck and giftNum are false and position is 0.
     */
    public LiveGiftPageChangeEvent(boolean show) {
        this.show = show;
    }

    public LiveGiftPageChangeEvent(boolean show, boolean luck) {
        this.show = show;
        this.luck = luck;
    }

    public LiveGiftPageChangeEvent(boolean show, boolean luck, int position) {
        this.show = show;
        this.luck = luck;
        this.position = position;
    }

    public LiveGiftPageChangeEvent(boolean show, boolean luck, boolean giftNum, int position) {
        this.show = show;
        this.luck = luck;
        this.giftNum = giftNum;
        this.position = position;
    }

    /**
     * Tag form: show, luck and giftNum stay false, so receivers must tell the two forms apart, for
     * example by checking whether data is non-null.
     */
    public LiveGiftPageChangeEvent(LiveModule.GiftTagListBean data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isLuck() {
        return luck;
    }

    public void setLuck(boolean luck) {
        this.luck = luck;
    }

    public boolean isGiftNum() {
        return giftNum;
    }

    public void setGiftNum(boolean giftNum) {
        this.giftNum = giftNum;
    }

    public LiveModule.GiftTagListBean getData() {
        return data;
    }

    public void setData(LiveModule.GiftTagListBean data) {
        this.data = data;
    }
}
