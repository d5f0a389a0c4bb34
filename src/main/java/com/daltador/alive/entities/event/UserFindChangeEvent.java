package com.daltador.alive.entities.event;

import android.os.Bundle;

public class UserFindChangeEvent {

    private String tag;
    private Bundle args;

    public UserFindChangeEvent(String tag) {
        this.tag = tag;
    }

    public UserFindChangeEvent(String tag, Bundle args) {
        this.tag = tag;
        this.args = args;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getArgs() {
        return args;
    }
}
