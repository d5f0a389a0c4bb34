/*
 * Holds the state of a room as a plain bean: the room and user ids, the open and freedom flags, an
 * apply count, a user list, the user_sig string and a UDP flag. It serves as ITRTCRequireInfo, so
 * code that depends on that interface reads the apply count and the users through it. getUserList
 * hands the nested UserBean list over with the interface element type. Each UserBean stores one
 * participant's profile and the owner-controlled mute and video flags. No method checks or derives
 * a value: primitives read 0 or false until set, and references stay null.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.retrofit.IListCreateUtils;

import java.util.List;

/**
 * Nothing keeps sum_apply in line with the size of user_list; each value is stored exactly as
 * given.
 */
public class LiveVoiceInfo implements ITRTCRequireInfo{
    private int roomid;
    private int uid;
    private boolean is_open;
    private boolean is_freedom;
    private int sum_apply;
    private List<UserBean> user_list;
    /**
     * user_sig is an opaque string; this class only stores and returns it and never reads or
     * checks its content.
     */
    private String user_sig;

    private boolean is_udp;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    public boolean isIs_freedom() {
        return is_freedom;
    }

    public void setIs_freedom(boolean is_freedom) {
        this.is_freedom = is_freedom;
    }

    /**
     * Overrides the interface getter, so callers holding only ITRTCRequireInfo get the raw stored
     * count; zero, negative or stale values pass through unchanged.
     */
    @Override
    public int getSum_apply() {
        return sum_apply;
    }

    @Override
    public void setSum_apply(int sum_apply) {
        this.sum_apply = sum_apply;
    }

    public List<UserBean> getUser_list() {
        return user_list;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    public boolean isIs_udp() {
        return is_udp;
    }

    public void setIs_udp(boolean is_udp) {
        this.is_udp = is_udp;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getUser_list; getUserList builds its result from this same field.
     */
    public void setUser_list(List<UserBean> user_list) {
        this.user_list = user_list;
    }

    /**
     * Java generics are invariant, so a List<UserBean> cannot be returned as
     * List<ITRTCRequireUserInfo> directly, even though UserBean implements that interface. Passing
     * user_list to IListCreateUtils.createList produces the interface-typed list; how a null field
     * is handled is decided by that helper.
     */
    @Override
    public List<ITRTCRequireUserInfo> getUserList() {
        return IListCreateUtils.createList(user_list);
    }

    /**
     * One participant entry; every accessor below implements ITRTCRequireUserInfo, so interface
     * callers read and write these same fields.
     */
    public static class UserBean implements ITRTCRequireUserInfo{
        private int uid;
        private String avatar;
        private boolean is_mute;
        private boolean mute_opera_by_room_owner;
        private boolean video_opera_by_room_owner;
        private int age;
        private int gender;
        private boolean say;
        private String flag;
        private int invite;
        private String nickname;
        private UserSetting setting;
        @Override
        public int getUid() {
            return uid;
        }

        @Override
        public void setUid(int uid) {
            this.uid = uid;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        @Override
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        @Override
        public boolean isIs_mute() {
            return is_mute;
        }

        @Override
        public void setIs_mute(boolean is_mute) {
            this.is_mute = is_mute;
        }

        @Override
        public boolean isMuteOperaByRoomOwner() {
            return mute_opera_by_room_owner;
        }

        @Override
        public void setMuteOperaByRoomOwner(boolean mute_opera_by_room_owner) {
            this.mute_opera_by_room_owner = mute_opera_by_room_owner;
        }

        /**
         * The interface names this accessor after closing video, but it reads the
         * video_opera_by_room_owner field, and the setter below writes that same field.
         */
        @Override
        public boolean isCloseVideoOperaByRoomOwner() {
            return video_opera_by_room_owner;
        }

        @Override
        public void setCloseVideoOperaByRoomOwner(boolean video_opera_by_room_owner) {
            this.video_opera_by_room_owner = video_opera_by_room_owner;
        }



        @Override
        public int getAge() {
            return age;
        }

        @Override
        public void setAge(int age) {
            this.age = age;
        }

        @Override
        public int getGender() {
            return gender;
        }

        @Override
        public void setGender(int gender) {
            this.gender = gender;
        }

        @Override
        public boolean isSay() {
            return say;
        }

        @Override
        public void setSay(boolean say) {
            this.say = say;
        }

        @Override
        public String getFlag() {
            return flag;
        }

        @Override
        public void setFlag(String flag) {
            this.flag = flag;
        }

        @Override
        public int getInvite() {
            return invite;
        }

        @Override
        public void setInvite(int invite) {
            this.invite = invite;
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        @Override
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        @Override
        public UserSetting getSetting() {
            return setting;
        }

        @Override
        public void setSetting(UserSetting setting) {
            this.setting = setting;
        }
    }
}
