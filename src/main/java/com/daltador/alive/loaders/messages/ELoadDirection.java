/*
 * Direction of a message load; the loader reads it by ordinal, so the constant order matters.
 */
package com.daltador.alive.loaders.messages;

public enum ELoadDirection {
    NONE, FORWARD, BACKWARD
}
