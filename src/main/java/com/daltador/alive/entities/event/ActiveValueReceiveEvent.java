/*
 * Event carrying one ChatRoomData payload, set at construction and replaceable through its setter.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class ActiveValueReceiveEvent {
    private ChatRoomData data;

    public ActiveValueReceiveEvent(ChatRoomData data) {
        this.data = data;
    }

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }
}
