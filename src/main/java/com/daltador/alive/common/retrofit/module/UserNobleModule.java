package com.daltador.alive.common.retrofit.module;

public class UserNobleModule extends EmptyModule {

    private UserNobleListModule.ListBean data;

    public UserNobleListModule.ListBean getData() {
        return data;
    }
}
