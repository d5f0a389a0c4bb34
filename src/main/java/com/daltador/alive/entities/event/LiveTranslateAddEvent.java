package com.daltador.alive.entities.event;

public class LiveTranslateAddEvent {

    private String text;

    public LiveTranslateAddEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
