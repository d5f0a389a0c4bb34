package com.daltador.alive.entities.event;

public class MomentTranslateAddEvent {

    private String text;

    public MomentTranslateAddEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
