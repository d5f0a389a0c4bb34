/*
 * Holds one boolean, isPk, which the only constructor sets and setPk can change.
 */
package com.daltador.alive.entities.event;

public class RoomRedEffectEvent {
    private boolean isPk;

    public RoomRedEffectEvent(boolean isPk) {
        this.isPk = isPk;
    }

    public boolean isPk() {
        return isPk;
    }

    public void setPk(boolean pk) {
        isPk = pk;
    }
}
