package com.daltador.alive.common.retrofit.module;

public class ChatLimitModule extends EmptyModule {

    private boolean allow;

    public boolean isAllow() {
        return allow;
    }
}
