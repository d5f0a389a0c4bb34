package com.daltador.alive.entities.event;

public class UpdateClubInfoEvent {

    private int type;

    public UpdateClubInfoEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
