package com.daltador.alive.entities.event;

public class MomentInfoTranslateAddEvent {

    private String text;

    public MomentInfoTranslateAddEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
