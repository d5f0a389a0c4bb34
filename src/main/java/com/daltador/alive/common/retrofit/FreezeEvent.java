package com.daltador.alive.common.retrofit;

public class FreezeEvent {

    private int day;
    private String msg;

    public FreezeEvent(String msg) {
        this.msg = msg;
    }

    public FreezeEvent(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    public String getMsg() {
        return msg;
    }
}
