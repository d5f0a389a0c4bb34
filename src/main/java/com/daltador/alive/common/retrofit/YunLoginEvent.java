package com.daltador.alive.common.retrofit;

public class YunLoginEvent {

    private int type;

    public YunLoginEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
