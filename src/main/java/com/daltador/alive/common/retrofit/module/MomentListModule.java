package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.MomentInfo;

import java.util.List;

public class MomentListModule extends EmptyModule {

    private List<MomentInfo> list;

    public List<MomentInfo> getList() {
        return list;
    }
}
