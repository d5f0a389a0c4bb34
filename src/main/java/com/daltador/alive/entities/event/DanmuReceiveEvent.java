/*
 * Event wrapping one ChatRoomData payload, exposed both as a public field and through getter and
 * setter.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class DanmuReceiveEvent {
    public ChatRoomData data;

    public DanmuReceiveEvent(ChatRoomData data) {
        this.data = data;
    }

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }
}
