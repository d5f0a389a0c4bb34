package com.daltador.alive.common.retrofit.module;

public class LuckyBagOpenModule extends EmptyModule {

    private Integer data;

    public Integer getData() {
        return data;
    }
}
