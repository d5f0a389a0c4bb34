/*
 * Holds one boolean, isWindow; the no-argument constructor leaves it at the Java default of false.
 */
package com.daltador.alive.entities.event;

public class RoomExitEvent {
    private boolean isWindow;

    public RoomExitEvent(boolean isWindow) {
        this.isWindow = isWindow;
    }

    public RoomExitEvent() {
    }

    public boolean isWindow() {
        return isWindow;
    }

    public void setWindow(boolean window) {
        isWindow = window;
    }
}
