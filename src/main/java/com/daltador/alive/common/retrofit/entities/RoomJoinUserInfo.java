/*
 * Holds one room participant record, tied to a party_id and a position, and presents it through
 * the IChatRoomUser interface so it can be handled like other chat-room users. Identity comes from
 * the top-level uid field. Nickname, avatar, score and avatar frame are read through the nested
 * UserBean. The outer uid and the uid inside UserBean are separate fields, and nothing here keeps
 * them equal. Most other interface methods give fixed answers (null, 0, false or an empty string),
 * so callers must cope with null icon lists, role, setting, guard, grade, noble and chat
 * background.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.common.retrofit.module_interface.IAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserChatBg;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.common.retrofit.module_interface.IUserRole;
import com.daltador.alive.common.retrofit.module_interface.IUserSetting;

import java.util.List;

public class RoomJoinUserInfo implements IChatRoomUser {

    private int id;
    private int party_id;
    private int position;
    private boolean isMute;
    private boolean isAudio;
    private boolean isSay;
    private boolean isSend;
    private int pkStatus;
    private boolean is_owner;
    private boolean is_lock;
    private boolean is_exclusive;
    private boolean is_exclusive_nickname;
    private String emoji;
    private boolean is_member;

    /**
     * Zero means the record has no user: isJoin tests exactly this value, and getUid and getUidx
     * both return this field, never user.uid.
     */
    private int uid;

    /**
     * May be null; only getUser_frame checks for that, while getNickname, getAvatar and getScore
     * dereference it directly and so need it set first.
     */
    private UserBean user;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParty_id() {
        return party_id;
    }

    public void setParty_id(int party_id) {
        this.party_id = party_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public void setAudio(boolean audio) {
        isAudio = audio;
    }

    public boolean isIs_member() {
        return is_member;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public boolean isSay() {
        return isSay;
    }

    public void setSay(boolean say) {
        isSay = say;
    }

    public int getPkStatus() {
        return pkStatus;
    }

    public void setPkStatus(int pkStatus) {
        this.pkStatus = pkStatus;
    }

    public boolean isIs_owner() {
        return is_owner;
    }

    public void setIs_owner(boolean is_owner) {
        this.is_owner = is_owner;
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    @Override
    public boolean isBeautiful() {
        return false;
    }


    @Override
    public String getNickname() {
        // Throws NullPointerException when setUser has not been given a non-null UserBean; the
        // same holds for getAvatar and getScore below.
        return user.getNickname();
    }

    @Override
    public String getAvatar() {
        return user.getAvatar();
    }


    @Override
    public int getUid() {
        return uid;
    }

    @Override
    public int getUidx() {
        // Returns the same uid as getUid, so both interface identifiers always agree for this
        // type.
        return uid;
    }

    @Override
    public long getScore() {
        return user.getScore();
    }

    @Override
    public IUserAvatarFrame getUser_frame() {
        // The null check lets a record without user data answer null instead of throwing; the
        // result is also null when user holds no frame.
        if (null != user) {
            return user.getUser_frame();
        } else return null;
    }

    @Override
    public String getIco() {
        return null;
    }

    @Override
    public List<String> getIco_list() {
        return null;
    }

    @Override
    public List<String> getIco_list(int i) {
        return null;
    }

    @Override
    public List<String> getIco_outside_list() {
        return null;
    }

    @Override
    public List<String> getUser_Medal_list() {
        return null;
    }

    @Override
    public int getFan_level() {
        return 0;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean isIs_lock() {
        return is_lock;
    }

    public void setIs_lock(boolean is_lock) {
        this.is_lock = is_lock;
    }

    public boolean isIs_exclusive() {
        return is_exclusive;
    }

    public void setIs_exclusive(boolean is_exclusive) {
        this.is_exclusive = is_exclusive;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Override
    public int getFan_level_type() {
        return 0;
    }

    @Override
    public IUserRole getRole() {
        return null;
    }

    @Override
    public IUserSetting getSetting() {
        return null;
    }

    @Override
    public IUserGuardian getGuard() {
        return null;
    }

    @Override
    public IUserGrade getGrade() {
        return null;
    }

    @Override
    public IUserNoble getUser_noble() {
        return null;
    }

    @Override
    public IUserChatBg getChat_bg() {
        return null;
    }

    @Override
    public long getGold() {
        return 0;
    }

    public boolean isJoin() {
        // Derived from uid alone: uid 0 gives false, and any other value, including a negative
        // one, gives true.
        return uid != 0;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    @Override
    public boolean isIs_exclusive_nickname() {
        return is_exclusive_nickname;
    }

    @Override
    public String getFan_lamp_name() {
        return "";
    }

    public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
        this.is_exclusive_nickname = is_exclusive_nickname;
    }

    @Override
    public int compareTo(IChatRoomUser o) {
        return 0;
    }

    @Override
    public void setGold(long gold) {

    }


    /**
     * Nested user profile for the record; its uid, is_member and is_exclusive_nickname are
     * distinct from the outer fields of the same names, and the outer interface methods read the
     * outer ones.
     */
    public static class UserBean {
        private boolean is_member;
        private int uid;
        private long into_timeline;
        private long score;
        private String avatar;
        private UserSetting setting;
        private String nickname;
        private boolean is_exclusive_nickname;
        private UserFrameBean user_frame;

        public boolean isIs_member() {
            return is_member;
        }

        public void setIs_member(boolean is_member) {
            this.is_member = is_member;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public long getInto_timeline() {
            return into_timeline;
        }

        public void setInto_timeline(long into_timeline) {
            this.into_timeline = into_timeline;
        }

        public long getScore() {
            return score;
        }

        public void setScore(long score) {
            this.score = score;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public UserSetting getSetting() {
            return setting;
        }

        public void setSetting(UserSetting setting) {
            this.setting = setting;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
            this.is_exclusive_nickname = is_exclusive_nickname;
        }

        public UserFrameBean getUser_frame() {
            return user_frame;
        }

        public void setUser_frame(UserFrameBean user_frame) {
            this.user_frame = user_frame;
        }

        /**
         * Wraps a frame as IUserAvatarFrame so getUser_frame can return it directly; the frame
         * field is typed with UserInfoModule's nested FrameBean, not with the FrameBean declared
         * inside this class.
         */
        public static class UserFrameBean implements IUserAvatarFrame {

            private UserInfoModule.InfoBean.UserFrameBean.FrameBean frame;


            public UserInfoModule.InfoBean.UserFrameBean.FrameBean getFrame() {
                return frame;
            }

            public void setFrame(UserInfoModule.InfoBean.UserFrameBean.FrameBean frame) {
                this.frame = frame;
            }

            /**
             * Implements IAvatarFrame with an id and two strings, image and webp; no code here
             * chooses between them.
             */
            public static class FrameBean implements IAvatarFrame {

                private int id;
                private String image;
                private String webp;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getWebp() {
                    return webp;
                }

                public void setWebp(String webp) {
                    this.webp = webp;
                }
            }
        }

    }
}
