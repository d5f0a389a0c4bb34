/*
 * Marker interface with no members, implemented by the chat and moment badge wrappers.
 */
package com.daltador.alive.entities.pieces;

public interface IBadgeWrapper {
}
