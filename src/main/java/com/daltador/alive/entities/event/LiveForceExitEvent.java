package com.daltador.alive.entities.event;

public class LiveForceExitEvent {

    private int type;

    public LiveForceExitEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
