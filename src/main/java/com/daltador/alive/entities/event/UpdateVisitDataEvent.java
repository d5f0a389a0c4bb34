package com.daltador.alive.entities.event;

public class UpdateVisitDataEvent {

    private int role;

    public UpdateVisitDataEvent(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }
}
