/*
 * Event carrying the gift that was sent and, optionally, the sender and the quantity. The
 * gift-only constructor leaves the sender null and the count at 0, so receivers that need either
 * must check before using it.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

/**
 * 礼物发出去之后
 */
public class ChatGiftSendAfterEvent {

    //谁发的礼物
    private IChatRoomUser self;

    //具体赠送的礼物
    private ILiveGift gift;

    //赠送数量
    private int number;

    public ChatGiftSendAfterEvent(ILiveGift gift) {
        this.gift = gift;
    }

    /**
     * Fills all three fields at once; the quantity is stored as given, with no range check.
     */
    public ChatGiftSendAfterEvent(IChatRoomUser self, ILiveGift gift, int number) {
        this.self = self;
        this.gift = gift;
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public ILiveGift getGift() {
        return gift;
    }

    public void setGift(ILiveGift gift) {
        this.gift = gift;
    }

    public IChatRoomUser getSelf() {
        return self;
    }

    public void setSelf(IChatRoomUser self) {
        this.self = self;
    }
}
