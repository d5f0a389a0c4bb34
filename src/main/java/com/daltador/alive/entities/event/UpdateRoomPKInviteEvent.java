/*
 * Wraps a list of RoomJoinUserInfo entries handed in at construction. The list is stored by
 * reference and can be swapped through setList.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;

import java.util.List;

public class UpdateRoomPKInviteEvent {

    private List<RoomJoinUserInfo> list;

    public UpdateRoomPKInviteEvent(List<RoomJoinUserInfo> list) {
        this.list = list;
    }

    public List<RoomJoinUserInfo> getList() {
        return list;
    }

    public void setList(List<RoomJoinUserInfo> list) {
        this.list = list;
    }
}
