package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.LuckyBagInfo;

import java.util.List;

public class LuckyBagListModule extends EmptyModule {

    private List<LuckyBagInfo> data;

    public List<LuckyBagInfo> getData() {
        return data;
    }
}
