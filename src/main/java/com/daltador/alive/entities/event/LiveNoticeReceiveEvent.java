package com.daltador.alive.entities.event;

import com.daltador.alive.entities.realm.MessageData;

public class LiveNoticeReceiveEvent {

    private MessageData data;

    public MessageData getData() {
        return data;
    }
}
