package com.daltador.alive.entities.event;

public class MessageListActionEvent {

    private int type;
    private String uid;

    public MessageListActionEvent(int type, String uid) {
        this.type = type;
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }
}
