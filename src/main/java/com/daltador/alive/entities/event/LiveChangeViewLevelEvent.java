package com.daltador.alive.entities.event;

public class LiveChangeViewLevelEvent {

    private int type;

    public LiveChangeViewLevelEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
