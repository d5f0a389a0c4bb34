package com.daltador.alive.entities.event;

public class LiveGiftPanelEvent {

    private String type;

    public LiveGiftPanelEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
