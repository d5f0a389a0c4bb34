package com.daltador.alive.entities.event;

public class SwipeUIEvent {

    private int position;

    public SwipeUIEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
