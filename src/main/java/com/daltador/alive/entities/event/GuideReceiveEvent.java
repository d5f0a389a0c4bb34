/*
 * Wraps one received chat-room message for guide handling; the getter and setter expose that
 * single reference.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class GuideReceiveEvent {
    private ChatRoomData data;

    public GuideReceiveEvent(ChatRoomData data) {
        this.data = data;
    }

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }
}
