/*
 * Wraps a list of IChatRoomUser entries. The field is declared after the constructor but is
 * assigned there, and it can be replaced through setJoinList.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;

import java.util.List;

public class UpdateSendUserEvent {

    public UpdateSendUserEvent(List<IChatRoomUser> joinList) {
        this.joinList = joinList;
    }

    private List<IChatRoomUser> joinList;

    public List<IChatRoomUser> getJoinList() {
        return joinList;
    }

    public void setJoinList(List<IChatRoomUser> joinList) {
        this.joinList = joinList;
    }
}
