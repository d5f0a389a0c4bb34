package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.RoomListInfo;

import java.util.List;

public class RoomListModule extends EmptyModule {

    private List<RoomListInfo> list;

    public List<RoomListInfo> getList() {
        return list;
    }
}
