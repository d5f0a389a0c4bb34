package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.RoomInfo;

public class RoomInfoModule extends EmptyModule {

    private RoomInfo info;
    private boolean is_follow;
    private boolean is_member;

    public RoomInfo getInfo() {
        return info;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public boolean isIs_member() {
        return is_member;
    }
}
