package com.daltador.alive.common.retrofit.module;

public class SmsSendModule extends EmptyModule {

    private String code;

    public String getCode() {
        return code;
    }
}
