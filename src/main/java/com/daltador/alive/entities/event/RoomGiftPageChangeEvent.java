/*
 * Carries gift-page state as three booleans and a position. Across the four constructors each one
 * sets more of these values, and anything a constructor does not take keeps its Java default of
 * false or 0.
 */
package com.daltador.alive.entities.event;

public class RoomGiftPageChangeEvent {
    private boolean all, luck;//全服 幸运
    /**
     * Set only by the four-argument constructor or setGiftNum; otherwise it stays false.
     */
    private boolean giftNum;
    private int position;//礼物下标

    /**
     * Leaves luck and giftNum false and position 0.
     */
    public RoomGiftPageChangeEvent(boolean all) {
        this.all = all;
    }

    public RoomGiftPageChangeEvent(boolean all, boolean luck) {
        this.all = all;
        this.luck = luck;
    }

    /**
     * Example: new RoomGiftPageChangeEvent(true, false, 3) gives all true, luck false, giftNum
     * false and position 3.
     */
    public RoomGiftPageChangeEvent(boolean all, boolean luck, int position) {
        this.all = all;
        this.luck = luck;
        this.position = position;
    }

    public RoomGiftPageChangeEvent(boolean all, boolean luck, boolean giftNum, int position) {
        this.all = all;
        this.luck = luck;
        this.giftNum = giftNum;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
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
}
