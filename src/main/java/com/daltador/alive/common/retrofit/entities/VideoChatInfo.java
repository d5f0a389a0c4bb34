/*
 * Describes the mic-link state of a video room for code written against ITRTCRequireInfo. It holds
 * the room id, open and video flags, the mic-link flags, the pending application count, the
 * caller's own uid and user_sig, a UDP flag, and the participants. Participants are kept in
 * user_list as UserBean objects and handed out through getUserList as ITRTCRequireUserInfo, while
 * user holds a single separate UserBean. Each UserBean combines profile fields with mutable
 * client-side state (video view, push and adjust flags, link status) that setters change in place.
 */
package com.daltador.alive.common.retrofit.entities;

import android.view.View;

import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module.LiveModule;

import java.util.List;

public class VideoChatInfo implements ITRTCRequireInfo {

    private int roomid;
    private boolean is_open;
    private boolean is_video_open;
    private boolean is_mike_begin;
    private boolean is_mike_invite;
    private boolean is_freedom;
    private int sum_apply;
    /**
     * Independent of uid; setting one leaves the other unchanged.
     */
    private boolean isSelf;
    private int uid;
    /**
     * Stored and returned as given; nothing here checks or refreshes it.
     */
    private String user_sig;
    private boolean is_udp;
    private boolean is_video;
    /**
     * May be null; getUserList passes it as-is to IListCreateUtils.createList.
     */
    private List<UserBean> user_list;
    /**
     * Separate from user_list; no code here adds it to that list or looks it up there.
     */
    private UserBean user;

    public List<UserBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UserBean> user_list) {
        this.user_list = user_list;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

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

    public boolean isIs_mike_begin() {
        return is_mike_begin;
    }

    public void setIs_mike_begin(boolean is_mike_begin) {
        this.is_mike_begin = is_mike_begin;
    }

    public boolean isIs_mike_invite() {
        return is_mike_invite;
    }

    public void setIs_mike_invite(boolean is_mike_invite) {
        this.is_mike_invite = is_mike_invite;
    }

    public boolean isIs_freedom() {
        return is_freedom;
    }

    public boolean isIs_video() {
        return is_video;
    }

    public void setIs_video(boolean is_video) {
        this.is_video = is_video;
    }

    public boolean isIs_video_open() {
        return is_video_open;
    }

    public void setIs_video_open(boolean is_video_open) {
        this.is_video_open = is_video_open;
    }

    public void setIs_freedom(boolean is_freedom) {
        this.is_freedom = is_freedom;
    }


// method below is implement By ITRTCRequireInfo


    /**
     * @return 连麦列表
     */
    @Override
    public List<ITRTCRequireUserInfo> getUserList() {
        // Delegates to IListCreateUtils.createList because Java generics do not let a
        // List<UserBean> be returned directly as List<ITRTCRequireUserInfo>, even though UserBean
        // implements that interface.
        return IListCreateUtils.createList(user_list);
    }


    /**
     * @return 连麦申请总数
     */
    @Override
    public int getSum_apply() {
        return sum_apply;
    }

    /**
     * @param sum  连麦申请总数
     */
    @Override
    public void setSum_apply(int sum) {
        // Overwrites the count without a range check, so a negative value is stored as given.
        sum_apply = sum;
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


    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }


    /**
     * One mic-link participant, exposed as ITRTCRequireUserInfo; besides the profile fields it
     * carries client state that the setters change in place.
     */
    public static class UserBean implements ITRTCRequireUserInfo {

        private String flag;
        private String flag_circle;
        private int age;
        private int gender;
        /**
         * Separate from uid; getUidx returns only this field, and it is not among the interface
         * methods overridden here.
         */
        private int uidx;
        private String avatar;
        private String nickname;
        private int role_id;
        private boolean say;
        private int invite;
        private boolean mute_opera_by_room_owner;
        private boolean video_opera_by_room_owner;
        private int uid;
        private int state;  //临时存储视频连麦 推流状态
        private int position;
        private boolean isSelect;
        private boolean is_mute;     //是否被主播关闭麦克风，关闭后不接收声音
        /**
         * Starts true, so a newly built participant shows video until setIs_video(false) is
         * called.
         */
        private boolean is_video = true;   //是否显示画面
        private LiveModule.SelfBean.GradeBean grade;

        private UserFrameBean user_frame;
        /**
         * transient keeps this Android View out of Java serialization of the bean, so after such a
         * round trip it is null and must be set again with setVideoView.
         */
        private transient View videoView;

        private boolean needAdjust;   //是否需要重新推流/拉流，然后设置大小位置

        private long into_ticks = 0;//加入时间

        private boolean isPush; //是否在多人连麦的条件下重新和主播连麦，设置的标记

        private UserSetting setting;

        /**
         * Starts at 1 rather than 0, so a new participant begins in that state until setStatus
         * changes it.
         */
        private int status = 1; //连麦状态  连麦容错状态

        public long getInto_ticks() {
            return into_ticks;
        }

        public void setInto_ticks(long into_ticks) {
            this.into_ticks = into_ticks;
        }

        public boolean isPush() {
            return isPush;
        }

        public void setPush(boolean push) {
            isPush = push;
        }

        public boolean isNeedAdjust() {
            return needAdjust;
        }

        public void setNeedAdjust(boolean needAdjust) {
            this.needAdjust = needAdjust;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }


        @Override
        public int getUid() {
            return uid;
        }

        @Override
        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isIs_video() {
            return is_video;
        }

        public void setIs_video(boolean is_video) {
            this.is_video = is_video;
        }

        public View getVideoView() {
            return videoView;
        }

        public void setVideoView(View videoView) {
            this.videoView = videoView;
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
        public void setMuteOperaByRoomOwner(boolean muteOperaByRoomOwner) {
            mute_opera_by_room_owner = muteOperaByRoomOwner;
        }

        @Override
        public boolean isCloseVideoOperaByRoomOwner() {
            return video_opera_by_room_owner;
        }

        @Override
        public void setCloseVideoOperaByRoomOwner(boolean closeVideoOperaByRoomOwner) {
            this.video_opera_by_room_owner = closeVideoOperaByRoomOwner;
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

        public UserFrameBean getUser_frame() {
            return user_frame;
        }

        public void setUser_frame(UserFrameBean user_frame) {
            this.user_frame = user_frame;
        }


        public int getUidx() {
            return uidx;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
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

        public void setState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public int getRole_id() {
            return role_id;
        }

        /**
         * Typed with LiveModule's SelfBean grade class; may be null, and no accessor supplies a
         * default.
         */
        public void setGrade(LiveModule.SelfBean.GradeBean grade) {
            this.grade = grade;
        }

        public LiveModule.SelfBean.GradeBean getGrade() {
            return grade;
        }

        /**
         * This participant's own frame holder; unlike the frame holder in RoomJoinUserInfo it
         * implements no interface, and it wraps the FrameBean nested just below.
         */
        public static class UserFrameBean {


            private FrameBean frame;

            public FrameBean getFrame() {
                return frame;
            }

            public void setFrame(FrameBean frame) {
                this.frame = frame;
            }

            /**
             * An id plus two image strings, image and webp, stored with no choice made between
             * them.
             */
            public static class FrameBean {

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
