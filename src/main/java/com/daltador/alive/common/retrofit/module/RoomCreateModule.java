package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.RoomInfo;

public class RoomCreateModule extends EmptyModule {

    private RoomInfo info;

    public RoomInfo getInfo() {
        return info;
    }
}
