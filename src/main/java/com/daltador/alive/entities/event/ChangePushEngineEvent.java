package com.daltador.alive.entities.event;

public class ChangePushEngineEvent {

    private int type;

    public ChangePushEngineEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
