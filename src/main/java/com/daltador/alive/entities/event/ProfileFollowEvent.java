package com.daltador.alive.entities.event;

public class ProfileFollowEvent {

    private String uid;
    private boolean finalIsAddFollow;

    public ProfileFollowEvent(String uid, boolean finalIsAddFollow) {
        this.uid = uid;
        this.finalIsAddFollow = finalIsAddFollow;
    }
}
