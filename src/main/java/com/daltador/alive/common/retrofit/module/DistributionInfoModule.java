package com.daltador.alive.common.retrofit.module;

public class DistributionInfoModule extends EmptyModule {

    public static class InfoBean {
    }
}
