/*
 * Immutable event carrying one int type, set only by the constructor.
 */
package com.daltador.alive.common.entities.event;

public class ReadyPopupCardEvent {
    private int type;

    public ReadyPopupCardEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
