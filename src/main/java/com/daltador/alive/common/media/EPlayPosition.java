/*
 * Enumerates a play position, with NONE for no position.
 */
package com.daltador.alive.common.media;

public enum EPlayPosition {
    NONE,
    TOP,
    BOTTOM
}
