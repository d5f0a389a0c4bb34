package com.daltador.alive.entities.event;

public class ChatRoomAtEvent {

    private int uid;
    private String nickname;

    public ChatRoomAtEvent(int uid, String nickname) {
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
