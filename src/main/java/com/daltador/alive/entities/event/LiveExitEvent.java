/*
 * Carries an integer exit type and a force flag for leaving a live session.
 */
package com.daltador.alive.entities.event;

public class LiveExitEvent {
    private int type;
    private boolean isForce;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isForce() {
        return isForce;
    }

    /**
     * Single-argument form leaves isForce at its default of false.
     */
    public LiveExitEvent(int type) {
        this.type = type;
    }

    public LiveExitEvent(int type, boolean isForce) {
        this.type = type;
        this.isForce = isForce;
    }
}
