package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class TeamListModule extends EmptyModule {

    private List<TeamInfoModule.InfoBean> list;

    public List<TeamInfoModule.InfoBean> getList() {
        return list;
    }
}
