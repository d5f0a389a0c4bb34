/*
 * Immutable event with one anchor ID, set in the constructor and never changed.
 */
package com.daltador.alive.common.entities.event;

public class FansClubExitSuccessEvent {
    private int anchorId;

    public FansClubExitSuccessEvent(int anchorId) {
        this.anchorId = anchorId;
    }

    public int getAnchorId() {
        return anchorId;
    }
}
