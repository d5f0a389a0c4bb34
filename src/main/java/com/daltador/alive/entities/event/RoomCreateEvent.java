/*
 * Carries a single RoomInfo, supplied at construction and replaceable through setInfo, with no
 * further state or logic.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.entities.RoomInfo;

public class RoomCreateEvent {
    private RoomInfo info;

    public RoomCreateEvent(RoomInfo info) {
        this.info = info;
    }

    public RoomInfo getInfo() {
        return info;
    }

    public void setInfo(RoomInfo info) {
        this.info = info;
    }
}
