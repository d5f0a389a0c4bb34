/*
 * Immutable pair of a user uid and a mysterious flag, both fixed at construction and read only
 * through getters.
 */
package com.daltador.alive.common.entities.event;

public class ShowLiveUserInfoEvent {
    private int uid;
    private boolean isMysterious;

    public ShowLiveUserInfoEvent(int uid, boolean isMysterious) {
        this.uid = uid;
        this.isMysterious = isMysterious;
    }

    public int getUid() {
        return uid;
    }

    public boolean isMysterious() {
        return isMysterious;
    }
}
