package com.daltador.alive.entities.event;

public class NotifyMessageDelEvent {

    private int type;

    public NotifyMessageDelEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
