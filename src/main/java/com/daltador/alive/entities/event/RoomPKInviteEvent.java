/*
 * Carries a single RoomJoinUserInfo, set at construction and replaceable through setUser; there is
 * no other state or behaviour.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;

public class RoomPKInviteEvent {
    private RoomJoinUserInfo user;

    public RoomPKInviteEvent(RoomJoinUserInfo user) {
        this.user = user;
    }

    public RoomJoinUserInfo getUser() {
        return user;
    }

    public void setUser(RoomJoinUserInfo user) {
        this.user = user;
    }
}
