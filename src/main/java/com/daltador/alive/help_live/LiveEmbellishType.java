/*
 * Declares the two live-room embellishment kinds, PRAISE and SEND_PRAISE.
 */
package com.daltador.alive.help_live;

public enum LiveEmbellishType {
    PRAISE,
    SEND_PRAISE
}
