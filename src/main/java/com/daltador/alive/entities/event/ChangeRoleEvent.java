package com.daltador.alive.entities.event;

public class ChangeRoleEvent {

    private int type;

    public int getType() {
        return type;
    }
}
