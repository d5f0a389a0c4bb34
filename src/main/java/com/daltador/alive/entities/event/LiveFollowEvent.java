package com.daltador.alive.entities.event;

public class LiveFollowEvent {

    private String uid;
    private boolean follow;

    public LiveFollowEvent(String uid, boolean follow) {
        this.uid = uid;
        this.follow = follow;
    }

    public String getUid() {
        return uid;
    }

    public boolean isFollow() {
        return follow;
    }
}
