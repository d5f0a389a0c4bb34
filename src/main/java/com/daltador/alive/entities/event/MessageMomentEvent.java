package com.daltador.alive.entities.event;

import com.daltador.alive.entities.realm.MessageData;

public class MessageMomentEvent {

    private MessageData data;

    public MessageMomentEvent(MessageData data) {
        this.data = data;
    }

    public MessageData getData() {
        return data;
    }
}
