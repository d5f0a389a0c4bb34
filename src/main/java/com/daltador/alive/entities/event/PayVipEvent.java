package com.daltador.alive.entities.event;

public class PayVipEvent {

    private int type;

    public PayVipEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
