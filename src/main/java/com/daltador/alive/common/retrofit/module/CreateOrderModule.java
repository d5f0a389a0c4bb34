package com.daltador.alive.common.retrofit.module;

public class CreateOrderModule extends EmptyModule {

    private String data;

    public String getData() {
        return data;
    }
}
