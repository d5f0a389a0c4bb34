/*
 * Enum with the single constant NONE.
 */
package com.daltador.alive.ui.view.live;

public enum LiveShareEnum {
    NONE

}
