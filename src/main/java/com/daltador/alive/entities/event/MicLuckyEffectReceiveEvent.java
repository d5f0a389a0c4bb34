/*
 * Wraps one received chat-room message for a mic luck effect; data is public and is the same
 * reference the getter and setter use.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class MicLuckyEffectReceiveEvent {
    public ChatRoomData data;

    public MicLuckyEffectReceiveEvent(ChatRoomData data, boolean needPoor) {
        this.data = data;
    }

    public MicLuckyEffectReceiveEvent(ChatRoomData data) {
        this.data = data;
    }

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }
}
