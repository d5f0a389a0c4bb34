package com.daltador.alive.entities.event;

public class LiveRankChangePanelEvent {

    private String type;

    public LiveRankChangePanelEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
