package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.GuardianInfo;

import java.util.List;

public class GuardianTopUpListModule extends EmptyModule {

    private List<GuardianInfo> list;

    public List<GuardianInfo> getList() {
        return list;
    }
}
