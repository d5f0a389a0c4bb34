package com.daltador.alive.common.retrofit.module;

public class CheckTextModule extends EmptyModule {

    private boolean response;

    public boolean isResponse() {
        return response;
    }
}
