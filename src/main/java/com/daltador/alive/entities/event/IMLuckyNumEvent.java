package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class IMLuckyNumEvent {

    private ChatRoomData data;

    public IMLuckyNumEvent(ChatRoomData data) {
        this.data = data;
    }

    public ChatRoomData getData() {
        return data;
    }
}
