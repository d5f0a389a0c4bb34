package com.daltador.alive.entities.event;

public class RoomChangeViewLevelEvent {

    private int type;

    public RoomChangeViewLevelEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
