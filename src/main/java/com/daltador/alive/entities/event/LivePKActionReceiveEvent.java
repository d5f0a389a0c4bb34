package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class LivePKActionReceiveEvent {

    private int type;
    private ChatRoomData data;

    public LivePKActionReceiveEvent(int type, ChatRoomData data) {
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
