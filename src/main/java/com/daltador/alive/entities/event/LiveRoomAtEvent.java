package com.daltador.alive.entities.event;

public class LiveRoomAtEvent {

    private int uid;
    private String nickname;

    public LiveRoomAtEvent(int uid, String nickname) {
        this.uid = uid;
        this.nickname = nickname;
    }

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }
}
