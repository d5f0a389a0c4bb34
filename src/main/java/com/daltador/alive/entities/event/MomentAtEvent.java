package com.daltador.alive.entities.event;

public class MomentAtEvent {

    private String nickname;
    private int uid;

    public MomentAtEvent(int uid, String nickname) {
        this.uid = uid;
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUid() {
        return uid;
    }
}
