package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.LiveMission;

import java.util.List;

public class MissionListModule extends EmptyModule {

    private List<LiveMission.Mission> list;

    public List<LiveMission.Mission> getList() {
        return list;
    }
}
