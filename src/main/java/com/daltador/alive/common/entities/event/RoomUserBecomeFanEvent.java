/*
 * Immutable event with one anchor ID, set at construction and never changed.
 */
package com.daltador.alive.common.entities.event;

public class RoomUserBecomeFanEvent {
    private int anchorId;

    public RoomUserBecomeFanEvent(int anchorId) {
        this.anchorId = anchorId;
    }

    public int getAnchorId() {
        return anchorId;
    }
}
