package com.daltador.alive.entities.event;

public class NewContactActionEvent {

    private int type;
    private String uid;

    public NewContactActionEvent(int type, String uid) {
        this.type = type;
        this.uid = uid;
    }

    public NewContactActionEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }
}
