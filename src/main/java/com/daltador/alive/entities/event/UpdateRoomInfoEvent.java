/*
 * Wraps one RoomInfo. The field is declared after the constructor, but Java still assigns it there
 * as usual.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.entities.RoomInfo;

public class UpdateRoomInfoEvent {

    public UpdateRoomInfoEvent(RoomInfo info) {
        this.info = info;
    }

    private RoomInfo info;

    public RoomInfo getInfo() {
        return info;
    }

    public void setInfo(RoomInfo info) {
        this.info = info;
    }
}
