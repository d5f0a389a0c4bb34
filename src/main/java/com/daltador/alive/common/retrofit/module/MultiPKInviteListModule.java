package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.MultiPkInfo;

import java.util.List;

public class MultiPKInviteListModule extends EmptyModule {

    private List<MultiPkInfo> list;

    public List<MultiPkInfo> getList() {
        return list;
    }
}
