package com.daltador.alive.entities.event;

public class MomentCommentInfoTranslateAddEvent {

    private String text;

    public MomentCommentInfoTranslateAddEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
