package com.daltador.alive.entities.event;

public class UpdateTaskCountEvent {

    private int count;

    public UpdateTaskCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
