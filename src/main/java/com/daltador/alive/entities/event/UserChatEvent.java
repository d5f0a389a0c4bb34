package com.daltador.alive.entities.event;

public class UserChatEvent {

    private String uid;
    private String nickname;

    public UserChatEvent(String uid, String nickname) {
        this.uid = uid;
        this.nickname = nickname;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }
}
