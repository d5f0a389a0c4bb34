/*
 * Signals a successful live load, with a flag telling whether only the loading indicator should be
 * hidden.
 */
package com.daltador.alive.entities.event;

public class LiveLoadSuccessEvent {
    boolean onlyHideLoading;

    public LiveLoadSuccessEvent(boolean onlyHideLoading) {
        this.onlyHideLoading = onlyHideLoading;
    }

    public boolean isOnlyHideLoading() {
        return onlyHideLoading;
    }
}
