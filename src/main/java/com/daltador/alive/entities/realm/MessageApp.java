package com.daltador.alive.entities.realm;

/**
 * An in-app push message: its text and the screen it jumps to.
 */
public class MessageApp {

    private String text;
    private int jump;

    public String getText() {
        return text;
    }

    public int getJump() {
        return jump;
    }
}
