package com.daltador.alive.entities.event;

import android.os.Bundle;

public class UserReportChangeEvent {

    private String tag;
    private Bundle args;

    public UserReportChangeEvent(String tag) {
        this.tag = tag;
    }

    public UserReportChangeEvent(String tag, Bundle args) {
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
