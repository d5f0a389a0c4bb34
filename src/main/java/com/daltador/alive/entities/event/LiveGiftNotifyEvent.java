package com.daltador.alive.entities.event;

public class LiveGiftNotifyEvent {

    private int index;

    public LiveGiftNotifyEvent() {
    }

    public LiveGiftNotifyEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
