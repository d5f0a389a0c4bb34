package com.daltador.alive.entities.event;

public class LiveCallCancelEvent {

    private int uid;
    private int invite_uid;

    public int getUid() {
        return uid;
    }

    public int getInvite_uid() {
        return invite_uid;
    }
}
