package com.daltador.alive.entities.event;

public class UpdateClubListEvent {

    private int type;

    public UpdateClubListEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
