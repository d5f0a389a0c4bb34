/*
 * Holds one boolean, needRising, given at construction and changeable through setNeedRising; there
 * is nothing else.
 */
package com.daltador.alive.entities.event;

public class UiActionEffectEvent {
    private boolean needRising;

    public UiActionEffectEvent(boolean needRising) {
        this.needRising = needRising;
    }

    public boolean isNeedRising() {
        return needRising;
    }

    public void setNeedRising(boolean needRising) {
        this.needRising = needRising;
    }
}
