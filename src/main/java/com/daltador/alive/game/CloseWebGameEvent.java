/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.daltador.alive.game;

public class CloseWebGameEvent {
}
