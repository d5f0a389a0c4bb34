package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class RewardGiftReceiveEvent {

    private ChatRoomData data;
    private int index;

    public RewardGiftReceiveEvent(ChatRoomData data, int index) {
        this.data = data;
        this.index = index;
    }

    public ChatRoomData getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }
}
