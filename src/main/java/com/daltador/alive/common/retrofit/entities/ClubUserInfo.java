package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.retrofit.module_interface.IClubUser;

public class ClubUserInfo implements IClubUser {

    private int age;
    private String avatar;
    private String family_dateline;
    private String flag_circle;
    private int gender;
    private String nickname;
    private int uid;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFamily_dateline() {
        return family_dateline;
    }

    public String getFlag_circle() {
        return flag_circle;
    }

    public int getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUid() {
        return uid;
    }
}
