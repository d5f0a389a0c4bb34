package com.daltador.alive.common.retrofit.module;

public class ChatMuteModule extends EmptyModule {

    private String data;

    public String getData() {
        return data;
    }
}
