package com.daltador.alive.entities.event;

public class TeamStatusUpdateEvent {

    private String sessionId;

    public TeamStatusUpdateEvent(String sessionId) {
        this.sessionId = sessionId;
    }
}
