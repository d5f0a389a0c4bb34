package com.daltador.alive.entities.event;

public class MultiTaskEvent {

    private int type;

    public int getType() {
        return type;
    }
}
