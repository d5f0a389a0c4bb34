package com.daltador.alive.common.retrofit.entities;

public class UserEarningsValueInfo {

    private String title;
    private int value;

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }
}
