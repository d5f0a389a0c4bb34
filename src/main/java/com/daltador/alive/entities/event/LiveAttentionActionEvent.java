package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class LiveAttentionActionEvent {

    private int type;
    private ChatRoomData data;

    public LiveAttentionActionEvent(int type, ChatRoomData data) {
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
