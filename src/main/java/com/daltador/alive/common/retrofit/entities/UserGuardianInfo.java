/*
 * Plain record linking a uid to a live_uid with a level, a value, an avatar, date strings, day
 * counts and the user's UserSetting; every accessor only reads or writes its own field, with no
 * validation or derived values.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.entities.UserSetting;

public class UserGuardianInfo {
    private int uid;
    private int live_uid;
    private int level;
    private int indate;
    private long value;
    private String avatar;
    /**
     * dateline and expire are kept as raw strings with no parsing here, so any format check is
     * left to the caller.
     */
    private String dateline;
    private String expire;
    /**
     * tip_day is an int while guard_day and expire_day are longs; nothing here keeps expire_day
     * consistent with the expire string.
     */
    private int tip_day;
    private long guard_day;
    private long expire_day;
    /**
     * May be null; no accessor supplies a default.
     */
    private UserSetting setting;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getLive_uid() {
        return live_uid;
    }

    public void setLive_uid(int live_uid) {
        this.live_uid = live_uid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIndate() {
        return indate;
    }

    public void setIndate(int indate) {
        this.indate = indate;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public int getTip_day() {
        return tip_day;
    }

    public void setTip_day(int tip_day) {
        this.tip_day = tip_day;
    }

    public long getGuard_day() {
        return guard_day;
    }

    public void setGuard_day(long guard_day) {
        this.guard_day = guard_day;
    }

    public long getExpire_day() {
        return expire_day;
    }

    public void setExpire_day(long expire_day) {
        this.expire_day = expire_day;
    }

    public UserSetting getSetting() {
        return setting;
    }

    public void setSetting(UserSetting setting) {
        this.setting = setting;
    }
}
