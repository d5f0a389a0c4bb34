package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.LuckyBagConfigInfo;

public class LuckyBagConfigModule extends EmptyModule {

    private LuckyBagConfigInfo data;

    public LuckyBagConfigInfo getData() {
        return data;
    }
}
