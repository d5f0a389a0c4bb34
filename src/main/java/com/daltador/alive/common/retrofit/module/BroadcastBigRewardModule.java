package com.daltador.alive.common.retrofit.module;

public class BroadcastBigRewardModule extends EmptyModule {

    private boolean data;

    public boolean getData() {
        return data;
    }
}
