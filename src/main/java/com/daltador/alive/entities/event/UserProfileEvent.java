package com.daltador.alive.entities.event;

public class UserProfileEvent {

    private String uid;

    public UserProfileEvent(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
