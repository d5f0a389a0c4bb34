/*
 * Carries one boolean, overAll, set at construction and replaceable through its setter.
 */
package com.daltador.alive.entities.event;

public class LiveOverAllChangeEvent {
    private boolean overAll;

    public LiveOverAllChangeEvent(boolean overAll) {
        this.overAll = overAll;
    }

    public boolean isOverAll() {
        return overAll;
    }

    public void setOverAll(boolean overAll) {
        this.overAll = overAll;
    }
}
