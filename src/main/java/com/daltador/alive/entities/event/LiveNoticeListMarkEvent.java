package com.daltador.alive.entities.event;

public class LiveNoticeListMarkEvent {

    private int type;

    public LiveNoticeListMarkEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
