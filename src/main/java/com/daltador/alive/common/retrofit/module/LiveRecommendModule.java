package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import java.util.List;

public class LiveRecommendModule extends EmptyModule {

    private List<LiveListData> list;

    public List<LiveListData> getList() {
        return list;
    }
}
