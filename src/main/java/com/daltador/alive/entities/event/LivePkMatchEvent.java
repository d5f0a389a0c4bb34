package com.daltador.alive.entities.event;

public class LivePkMatchEvent {

    private String avatar;

    public LivePkMatchEvent(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }
}
