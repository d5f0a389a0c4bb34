/*
 * Pairs an int type with either ChatRoomData or a Bundle; only the payload passed to the chosen
 * constructor is set, and all three fields stay mutable.
 */
package com.daltador.alive.common.entities.event;

import android.os.Bundle;

import com.daltador.alive.common.entities.ChatRoomData;

/**
 * 直播间内的PK（主播）
 */

public class UserRoomPKActionReceiveEvent {
    private int type;
    private ChatRoomData data;

    /**
     * Room data variant; info is left null until setInfo is called.
     */
    public UserRoomPKActionReceiveEvent(int type, ChatRoomData data) {
        this.type = type;
        this.data = data;
    }

    private Bundle info;

    /**
     * Bundle variant; data is left null, so getData returns null here.
     */
    public UserRoomPKActionReceiveEvent(int type, Bundle info) {
        this.type = type;
        this.info = info;
    }

    public Bundle getInfo() {
        return info;
    }

    public void setInfo(Bundle info) {
        this.info = info;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }

}
