package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class MultiPKRoomEvent {

    private int type;
    private ChatRoomData data;

    public MultiPKRoomEvent(ChatRoomData data, int type) {
        this.data = data;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public ChatRoomData getData() {
        return data;
    }
}
