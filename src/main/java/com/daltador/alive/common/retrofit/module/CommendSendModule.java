package com.daltador.alive.common.retrofit.module;

public class CommendSendModule extends EmptyModule {

    public static class UserCommendBean {
    }
}
