package com.daltador.alive.entities.event;

public class LiveUiActionEvent {

    private int type;

    public LiveUiActionEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
