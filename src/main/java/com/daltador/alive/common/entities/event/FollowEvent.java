/*
 * Immutable holder of a single uid, fixed at construction and read through getUid.
 */
package com.daltador.alive.common.entities.event;

public class FollowEvent {
    private int uid;

    public FollowEvent(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }
}
