package com.daltador.alive.entities.event;

import com.daltador.alive.entities.realm.MessageData;

public class MessageFollowEvent {

    private MessageData data;

    public MessageFollowEvent(MessageData data) {
        this.data = data;
    }

    public MessageData getData() {
        return data;
    }
}
