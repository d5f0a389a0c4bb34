package com.daltador.alive.entities.event;

public class PayEvent {

    private int type;

    public PayEvent(int type) {
        this.type = type;
    }
}
