package com.daltador.alive.entities.event;

public class ClubEditStatusEvent {

    private boolean edit;

    public boolean isEdit() {
        return edit;
    }
}
