package com.daltador.alive.entities.event;

public class ShowRoomUserInfoEvent {

    private String uid;
    private boolean mysterious;

    public ShowRoomUserInfoEvent(String uid, boolean mysterious) {
        this.uid = uid;
        this.mysterious = mysterious;
    }

    public ShowRoomUserInfoEvent(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public boolean isMysterious() {
        return mysterious;
    }
}
