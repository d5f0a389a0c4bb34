/*
 * Event with no fields; its type alone is the signal.
 */
package com.daltador.alive.entities.event;

public class AddFavorEvent {
    public AddFavorEvent() {
    }
}
