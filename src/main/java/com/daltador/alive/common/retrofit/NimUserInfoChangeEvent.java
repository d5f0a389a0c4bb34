package com.daltador.alive.common.retrofit;

public class NimUserInfoChangeEvent {

    private String uid;

    public String getUid() {
        return uid;
    }
}
