package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.entities.RoomListInfo;

public class SwipePartyRoomEvent {

    private RoomListInfo data;

    public SwipePartyRoomEvent(RoomListInfo data) {
        this.data = data;
    }

    public RoomListInfo getData() {
        return data;
    }
}
