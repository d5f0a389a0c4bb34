package com.daltador.alive.entities.event;

public class BadgerCountEvent {

    private int type;
    private int count;
    private boolean hasDot;

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public boolean isHasDot() {
        return hasDot;
    }
}
