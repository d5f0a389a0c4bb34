/*
 * Holds one ChatRoomData behind getData and setData; the reference is stored as passed, and null
 * is not rejected.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class LiveMsgEvent {
    private ChatRoomData data;

    public LiveMsgEvent(ChatRoomData data) {
        this.data = data;
    }

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }
}
