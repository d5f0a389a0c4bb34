package com.daltador.alive.entities.event;

public class ShowLiveMsgEvent {

    private int type;

    public int getType() {
        return type;
    }
}
