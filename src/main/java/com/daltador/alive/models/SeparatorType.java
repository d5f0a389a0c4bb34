package com.daltador.alive.models;

/**
 * Kinds of separator rows in a chat. Their values are the chat item types of the rows; they are
 * negative so they never match a message type (message types are bit flags).
 */
public enum SeparatorType {
    DATE_LINE(-1),
    NEW_MESSAGES(-2);

    private final int _value;

    SeparatorType(int value) {
        _value = value;
    }

    public int getValue() {
        return _value;
    }
}
