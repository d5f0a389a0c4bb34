package com.daltador.alive.entities.event;

public class UpdateClubValueEvent {

    private int type;
    private int value;

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
