/*
 * Mutable holder for one chat gift event: sender and recipient ids and nicknames, a list of gifts,
 * and the sending user's chat-room record. Every accessor is a plain get or set with no checks, so
 * any field stays null until it is set.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

import java.util.List;

public class ChatGiftData {
    private String toUid;
    private String uid;
    private List<ILiveGift> gift;
    private IChatRoomUser self;
    private String toUidX;
    private String toNikeName;
    private String nickname;

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<ILiveGift> getGift() {
        return gift;
    }

    public IChatRoomUser getSelf() {
        return self;
    }

    public void setSelf(IChatRoomUser self) {
        this.self = self;
    }

    /**
     * Stores the caller's list reference itself rather than a copy, so later changes to that list
     * show through getGift.
     */
    public void setGift(List<ILiveGift> gift) {
        this.gift = gift;
    }

    public String getToUidX() {
        return toUidX;
    }

    public void setToUidX(String toUidX) {
        this.toUidX = toUidX;
    }

    public String getToNikeName() {
        return toNikeName;
    }

    public void setToNikeName(String toNikeName) {
        this.toNikeName = toNikeName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
