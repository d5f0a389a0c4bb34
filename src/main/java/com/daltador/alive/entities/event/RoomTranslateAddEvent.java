package com.daltador.alive.entities.event;

public class RoomTranslateAddEvent {

    private String text;

    public RoomTranslateAddEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
