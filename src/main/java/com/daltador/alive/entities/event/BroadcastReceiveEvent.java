/*
 * Event wrapping one received ChatRoomData payload, given at construction and replaceable through
 * the setter.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class BroadcastReceiveEvent {
    private ChatRoomData data;

    public BroadcastReceiveEvent(ChatRoomData data) {
        this.data = data;
    }

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }
}
