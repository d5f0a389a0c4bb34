package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class TeamMembersModule extends EmptyModule {

    private List<TeamInfoModule.InfoBean.TeamUserListBean> list;

    public List<TeamInfoModule.InfoBean.TeamUserListBean> getList() {
        return list;
    }
}
