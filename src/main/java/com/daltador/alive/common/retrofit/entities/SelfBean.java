package com.daltador.alive.common.retrofit.entities;

/**
 * The user of a guardian entry (LiveGuardianInfo.user): who the guardian is and how the row shows
 * them.
 */
public class SelfBean {
    private int uid;
    private String nickname;
    private String avatar;
    private String flag_circle;
    private int role_id;
    private SettingBean setting;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFlag_circle() {
        return flag_circle;
    }

    public int getRole_id() {
        return role_id;
    }

    public SettingBean getSetting() {
        return setting;
    }

    public static class SettingBean {
        private boolean is_mysterious;

        public boolean isIs_mysterious() {
            return is_mysterious;
        }
    }
}
