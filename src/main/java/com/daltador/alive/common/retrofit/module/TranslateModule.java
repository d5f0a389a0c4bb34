package com.daltador.alive.common.retrofit.module;

public class TranslateModule extends EmptyModule {

    private String text;

    public String getText() {
        return text;
    }
}
