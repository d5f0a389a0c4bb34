package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class LiveMicActionReceiveEvent {

    private int type;
    private ChatRoomData data;

    public LiveMicActionReceiveEvent(int type, ChatRoomData data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public ChatRoomData getData() {
        return data;
    }
}
