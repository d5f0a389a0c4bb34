package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.LiveMission;

public class MissionInfoModule extends EmptyModule {

    private LiveMission info;

    public LiveMission getInfo() {
        return info;
    }
}
