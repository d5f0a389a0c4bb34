/*
 * An empty class: instances hold no state, and only the type tells them apart.
 */
package com.daltador.alive.entities.event;

public class ProfileToEditEvent {
}
