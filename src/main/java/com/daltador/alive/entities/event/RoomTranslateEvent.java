package com.daltador.alive.entities.event;

public class RoomTranslateEvent {

    private String text;

    public String getText() {
        return text;
    }
}
