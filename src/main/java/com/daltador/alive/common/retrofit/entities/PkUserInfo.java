/*
 * Flat data holder for one PK participant: each getter returns whatever its setter last stored,
 * with no checks or derived values, and anything never set keeps its default of 0, false or null.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.entities.UserSetting;

public class PkUserInfo {

    private int uid;
    private String nickname;
    private String avatar;
    private int live_uid;
    private int mike_id;
    /**
     * value is long here, while MultiPkInfo.UserInfo.PKValueUser keeps its value as int.
     */
    private long value;
    private boolean is_mysterious;
    /**
     * Uses the shared UserSetting type rather than a nested bean; null until setSetting is called.
     */
    private UserSetting setting;
    private int pk_victory;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLive_uid() {
        return live_uid;
    }

    public void setLive_uid(int live_uid) {
        this.live_uid = live_uid;
    }

    public int getMike_id() {
        return mike_id;
    }

    public void setMike_id(int mike_id) {
        this.mike_id = mike_id;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }



    public boolean isIs_mysterious() {
        return is_mysterious;
    }

    public void setIs_mysterious(boolean is_mysterious) {
        this.is_mysterious = is_mysterious;
    }



    public UserSetting getSetting() {
        return setting;
    }

    public void setSetting(UserSetting setting) {
        this.setting = setting;
    }

    public int getPk_victory() {
        return pk_victory;
    }

    public void setPk_victory(int pk_victory) {
        this.pk_victory = pk_victory;
    }
}
