package com.daltador.alive.entities.realm;

/**
 * A user named in a push message (sender or receiver), as the server sends it.
 */
public class MessageUser {

    private int uid;
    private String nickname;
    private String avatar;
    private String flag;
    private String flag_circle;
    private int gender;
    private int age;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFlag() {
        return flag;
    }

    public String getFlag_circle() {
        return flag_circle;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }
}
