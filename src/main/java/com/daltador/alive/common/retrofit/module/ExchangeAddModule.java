package com.daltador.alive.common.retrofit.module;

public class ExchangeAddModule extends EmptyModule {

    public static class SelfBean {
    }
}
