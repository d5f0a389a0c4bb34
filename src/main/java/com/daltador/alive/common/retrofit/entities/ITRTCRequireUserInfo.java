/*
 * Getter and setter pairs for profile values (uid, avatar, gender, age, nickname, flag and a
 * UserSetting) plus an invite int and four booleans; the interface holds no state, so implementers
 * decide storage.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.entities.UserSetting;

/**
 * 视频直播间连麦请求的用户列表的某一个人
 */
public interface ITRTCRequireUserInfo {

    int getUid();

    void setUid(int uid);

    String getAvatar();

    void setAvatar(String avatar);

    int getGender();

    void setGender(int gender);

    int getAge();

    void setAge(int age);

    String getNickname();

    void setNickname(String nickname);

    UserSetting getSetting();

    void setSetting(UserSetting setting);

    boolean isIs_mute();

    void setIs_mute(boolean is_mute);

    int getInvite();

    void setInvite(int invite);

    String getFlag();

    void setFlag(String flag);

    boolean isSay(); //在用户请求列表 被主播同意开麦了

    void setSay(boolean sayFlag);

    /**
     * Nothing in the interface links these owner-side flags to isIs_mute, so each can hold a
     * different value.
     */
    boolean isCloseVideoOperaByRoomOwner();

    void setCloseVideoOperaByRoomOwner(boolean closeVideoOperaByRoomOwner);

    boolean isMuteOperaByRoomOwner();

    void setMuteOperaByRoomOwner(boolean muteOperaByRoomOwner);

}
