package com.daltador.alive.common.retrofit.module;

public class VipLevelBodyModel extends EmptyModule {

    private int vip;

    public int getVip() {
        return vip;
    }
}
