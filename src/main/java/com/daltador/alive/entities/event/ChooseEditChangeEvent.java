package com.daltador.alive.entities.event;

public class ChooseEditChangeEvent {

    private int toType;
    private int fromType;

    public ChooseEditChangeEvent(int fromType, int toType) {
        this.fromType = fromType;
        this.toType = toType;
    }

    public int getToType() {
        return toType;
    }

    public int getFromType() {
        return fromType;
    }
}
