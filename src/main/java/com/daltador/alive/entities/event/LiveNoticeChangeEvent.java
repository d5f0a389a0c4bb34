package com.daltador.alive.entities.event;

public class LiveNoticeChangeEvent {

    private String tag;

    public LiveNoticeChangeEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
