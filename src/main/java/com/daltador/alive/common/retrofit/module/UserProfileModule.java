/*
 * Holds a user-profile response as plain fields: the ret/msg status pair that overrides
 * ErrorModule's accessors, the user's details in InfoBean, a live-room block in LiveBean, follow
 * and block flags, image, moment and medal lists, a party room and a family. The field names are
 * snake_case and line up with the keys in the sample-payload comments, so the object is filled
 * field by field from a keyed payload rather than built through constructors. Nested beans are
 * static and hold no reference back to the outer object. The only logic beyond getters and setters
 * is InfoBean.getIco_list, which picks between two icon lists using a global abroad flag, and
 * InfoBean's fixed answers for the chat-room-user contract.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module_interface.IAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserBind;
import com.daltador.alive.common.retrofit.module_interface.IUserChatBg;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.common.retrofit.module_interface.IUserRole;
import com.daltador.alive.common.retrofit.module_interface.IUserSetting;

import java.util.Collections;
import java.util.List;

/**
 * 用户详情模型
 */

public class UserProfileModule extends ErrorModule {

    /**
     * Because getRet and getMsg are overridden to return these fields, the status reported through
     * ErrorModule's methods comes from here. No code in this class writes ret or msg, so they hold
     * 0 and null until populated from outside.
     */
    private String msg;
    private int ret;
    /**
     * info and live have getters only and stay null when the payload omits the block, so check for
     * null before reading nested values such as getInfo().getGrade().
     */
    private InfoBean info;
    private LiveBean live;
    /**
     * is_follow is read-only here. is_black also has a setter, which makes it the one top-level
     * flag a caller can change in place on an already loaded profile.
     */
    private boolean is_follow;
    private boolean is_black;
    /**
     * image_list has a getter only, while moment_list can be replaced through setMoment_list. Both
     * stay null, not empty, when absent, so iterate them only after a null check.
     */
    private List<ImageListBean> image_list;
    private List<MomentInfo> moment_list;

    /**
     * Three medal lists share MedalListModule.ListBean as their element type. They are separate
     * from InfoBean.user_medal_list_new, which holds plain strings. InfoBean.getUser_Medal_list
     * returns an empty list regardless of any of them.
     */
    private List<MedalListModule.ListBean> level_medal_list;
    private List<MedalListModule.ListBean> user_medal_list;
    private List<MedalListModule.ListBean> user_task_medal_list;
    // 个人派对房间
    private RoomInfo user_party;
    // 家族
    private FamilyBean family;



    public boolean isIs_follow() {
        return is_follow;
    }

    public LiveBean getLive() {
        return live;
    }

    public boolean isIs_black() {
        return is_black;
    }

    /**
     * Changes only this object's copy of the flag. Nothing in this class sends the change anywhere
     * else.
     */
    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    /**
     * Returns this response's own ret field, or 0 when nothing was populated.
     */
    @Override
    public int getRet() {
        return ret;
    }

    /**
     * Returns this response's own msg field, or null when nothing was populated.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Describes the user's live room. Every field is read-only from code. The sample shows the
     * idle values: roomid -1, is_open false, online 0 and empty stream addresses.
     */
    public static class LiveBean {
        /**
         * uid : 0
         * roomid : -1
         * title :
         * cover :
         * welcome :
         * online : 0
         * is_open : false
         * is_rank_all : false
         * begin_dateline :
         * heats : 0
         * rating : 0
         * sum_minute : 0
         * push_rtmp :
         * play_rtmp :
         * play_flv :
         * play_hls :
         * online__str : 0人在线
         */

        private int uid;
        /**
         * roomid is a long while uid is an int. Keep the wider type when passing it on, because a
         * cast to int would truncate large room ids.
         */
        private long roomid;
        private String title;
        private String cover;
        private String welcome;
        /**
         * online is the numeric count. online__str (with a double underscore) is a separate,
         * ready-made display string such as the sample's "0人在线", and nothing here derives it from
         * online.
         */
        private int online;
        private boolean is_open;
        private boolean is_rank_all;
        /**
         * begin_dateline is kept as an unparsed string and is empty in the sample.
         */
        private String begin_dateline;
        private int heats;
        private int rating;
        private int sum_minute;
        /**
         * push_rtmp and the three play_ addresses are independent strings, one per well-known
         * streaming format (RTMP, HTTP-FLV, HLS). Any of them may be empty, as in the sample.
         */
        private String push_rtmp;
        private String play_rtmp;
        private String play_flv;
        private String play_hls;
        private String online__str;

        public int getUid() {
            return uid;
        }

        public long getRoomid() {
            return roomid;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getWelcome() {
            return welcome;
        }

        public int getOnline() {
            return online;
        }

        public boolean isIs_open() {
            return is_open;
        }

        public boolean isIs_rank_all() {
            return is_rank_all;
        }

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public int getHeats() {
            return heats;
        }

        public int getRating() {
            return rating;
        }

        public int getSum_minute() {
            return sum_minute;
        }

        public String getPush_rtmp() {
            return push_rtmp;
        }

        public String getPlay_rtmp() {
            return play_rtmp;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public String getPlay_hls() {
            return play_hls;
        }

        public String getOnline__str() {
            return online__str;
        }

    }

    /**
     * Profile details of the viewed user, also usable wherever an IChatRoomUser is expected. Only
     * part of that contract is backed by data: uid, uidx, avatar, nickname, setting, grade,
     * user_frame and the icon lists return fields. The chat-room-specific members (guard, role,
     * noble, chat background, fan level, gold, score) return fixed null or zero values.
     */
    public static class InfoBean implements IChatRoomUser {

        private int uid;
        private int parent_uid;
        private String avatar;
        private String nickname;
        private int gender;
        private int age;
        /**
         * sum_credits and sum_gold are longs, while the follow, fan, visit, video and moment
         * counts are ints. getGold from the chat-room contract does not read sum_gold and always
         * returns 0.
         */
        private long sum_credits;
        private long sum_gold;
        private int sum_follow;
        private int sum_fans;
        private String regdate;
        private String country;
        private String province;
        private String city;
        private boolean excellent;
        private boolean beautiful;
        private String sign;
        private boolean is_exclusive_nickname;
        private String lang_native;
        private String lang_learning;
        private String job;
        private String hobby;
        /**
         * setting, user_role, user_state, grade, user_frame, certification and binding are nested
         * objects that stay null when the payload omits them. Getters return the stored instance
         * itself, so a change made through it is seen by every holder of this profile.
         */
        private SettingsBean setting;
        private String flag;
        private int sum_visit;
        private int new_visit;
        private UserRoleBean user_role;
        private UserStateBean user_state;
        private int sum_video;
        private int sum_visible_video;
        private int sum_moment;
        private GradeBean grade;
        private UserFrameBean user_frame;
        private CertificationBean certification;
        private BindingBean binding;
        /**
         * Both icon lists are kept. getIco_list chooses between them at call time, so the same
         * object can return different lists if the abroad flag changes.
         */
        private List<String> ico_list;
        private List<String> ico_outside_list;
        private int sum_commend;
        private long lastver;
        /**
         * getUidx satisfies the chat-room contract by returning this int. setUidx changes it
         * without touching uidxUrl, which has its own setter.
         */
        private int uidx;
        private String uidxUrl;

        /**
         * userRoleId is a plain int kept apart from user_role.role_id. No code here keeps the two
         * in step.
         */
        private int userRoleId;

        private String nationality;

        /**
         * local_time, user_image_list, is_task_medal_3, user_medal_list_new and flag_circle are
         * declared after their accessors. Java resolves fields regardless of declaration order, so
         * moving them does not change behaviour.
         */
        public String getLocal_time() {
            return local_time;
        }

        private String local_time;

        public String getNationality() {
            return nationality;
        }

        public String getCountry() {
            return country;
        }

        public String getFlag() {
            return flag;
        }

        @Override
        public int getUid() {
            return uid;
        }

        @Override
        public int getUidx() {
            return uidx;
        }

        public String getUidxUrl() {
            return uidxUrl;
        }

        public void setUidxUrl(String uidxUrl) {
            this.uidxUrl = uidxUrl;
        }

        public UserStateBean getUser_state() {
            return user_state;
        }

        public void setUser_state(UserStateBean user_state) {
            this.user_state = user_state;
        }

        /**
         * This list reuses the image-item type from UserSelfModule.SelfBean, so changes to that
         * class affect it too. It is separate from the outer image_list, which uses ImageListBean.
         */
        public List<UserSelfModule.SelfBean.UserImageListBean> getUser_image_list() {
            return user_image_list;
        }

        public void setUser_image_list(List<UserSelfModule.SelfBean.UserImageListBean> user_image_list) {
            this.user_image_list = user_image_list;
        }

        private List<UserSelfModule.SelfBean.UserImageListBean> user_image_list;

        public List<String> getUser_medal_list_new() {
            return user_medal_list_new;
        }

        public void setUser_medal_list_new(List<String> user_medal_list_new) {
            this.user_medal_list_new = user_medal_list_new;
        }

        public boolean isIs_task_medal_3() {
            return is_task_medal_3;
        }

        public void setIs_task_medal_3(boolean is_task_medal_3) {
            this.is_task_medal_3 = is_task_medal_3;
        }

        private boolean is_task_medal_3;
        private List<String> user_medal_list_new;


        /**
         * Holds the user's current trace state. Only seven of the sample's keys have fields here:
         * uid, is_netease and five trace_ values. Keys such as is_live, live_roomid or
         * trace_video_url have nowhere to land in this class.
         */
        public static class UserStateBean {
            /**
             * is_live : 0
             * live_roomid : 0
             * live_play_flv :
             * is_trace : false
             * trace_uid : 0
             * trace_id : 0
             * trace_roomid : 0
             * trace_play_flv :
             * trace_type : 0
             * trace_video_id : 0
             * trace_video_image :
             * trace_video_url :
             * trace_video_uid : 0
             * is_netease : false
             */

            private int uid;
            private boolean is_netease;
            private int trace_type;
            private int trace_id;
            /**
             * trace_roomid is a long like LiveBean.roomid, while trace_id stays an int.
             */
            private long trace_roomid;
            private boolean is_trace;
            private String trace_play_flv;

            public int getTrace_type() {
                return trace_type;
            }

            public void setTrace_type(int trace_type) {
                this.trace_type = trace_type;
            }

            public int getTrace_id() {
                return trace_id;
            }

            public void setTrace_id(int trace_id) {
                this.trace_id = trace_id;
            }

            public long getTrace_roomid() {
                return trace_roomid;
            }

            public void setTrace_roomid(long trace_roomid) {
                this.trace_roomid = trace_roomid;
            }

            public boolean isIs_trace() {
                return is_trace;
            }

            public void setIs_trace(boolean is_trace) {
                this.is_trace = is_trace;
            }

            public String getTrace_play_flv() {
                return trace_play_flv;
            }

            public void setTrace_play_flv(String trace_play_flv) {
                this.trace_play_flv = trace_play_flv;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }


            public boolean isIs_netease() {
                return is_netease;
            }

            public void setIs_netease(boolean is_netease) {
                this.is_netease = is_netease;
            }
        }

        /**
         * Satisfies the chat-room contract with this profile's own settings object, which is null
         * when the payload had none.
         */
        @Override
        public SettingsBean getSetting() {
            return setting;
        }

        public void setSetting(SettingsBean setting) {
            this.setting = setting;
        }

        /**
         * A set of on/off switches, each defaulting to false when absent. It implements
         * IUserSetting, but only isIs_mysterious is marked as an override; the other getters and
         * setters are ordinary members of this class.
         */
        public static class SettingsBean implements IUserSetting {
            /**
             * is_stealthy : false
             * is_disturb : false
             * is_live_mike_invite_auto : false
             */

            private int uid;
            private boolean is_stealthy;
            private boolean is_disturb;
            private boolean is_live_mike_invite_auto;
            private boolean is_mysterious;
            private boolean is_pair;
            private boolean is_city;
            private boolean is_gift_sound;
            private boolean is_gift_shock;


            public int getUid() {
                return uid;
            }


            public boolean isIs_city() {
                return is_city;
            }

            public boolean isIs_gift_shock() {
                return is_gift_shock;
            }

            public void setIs_gift_shock(boolean is_gift_shock) {
                this.is_gift_shock = is_gift_shock;
            }

            public boolean isIs_gift_sound() {
                return is_gift_sound;
            }

            public void setIs_gift_sound(boolean is_gift_sound) {
                this.is_gift_sound = is_gift_sound;
            }

            public boolean isIs_pair() {
                return is_pair;
            }

            public void setIs_pair(boolean is_pair) {
                this.is_pair = is_pair;
            }

            public boolean isIs_live_mike_invite_auto() {
                return is_live_mike_invite_auto;
            }

            public void setIs_live_mike_invite_auto(boolean is_live_mike_invite_auto) {
                this.is_live_mike_invite_auto = is_live_mike_invite_auto;
            }

            public boolean isIs_disturb() {
                return is_disturb;
            }

            public void setIs_disturb(boolean is_disturb) {
                this.is_disturb = is_disturb;
            }

            public boolean isIs_stealthy() {
                return is_stealthy;
            }

            public void setIs_stealthy(boolean is_stealthy) {
                this.is_stealthy = is_stealthy;
            }

            @Override
            public boolean isIs_mysterious() {
                return is_mysterious;
            }

            public void setIs_mysterious(boolean is_mysterious) {
                this.is_mysterious = is_mysterious;
            }
        }

        public int getParent_uid() {
            return parent_uid;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getNew_visit() {
            return new_visit;
        }

        public void setNew_visit(int new_visit) {
            this.new_visit = new_visit;
        }


        public int getSum_visit() {
            return sum_visit;
        }

        public void setSum_visit(int sum_visit) {
            this.sum_visit = sum_visit;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public void setParent_uid(int parent_uid) {
            this.parent_uid = parent_uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }

        public void setSum_gold(long sum_gold) {
            this.sum_gold = sum_gold;
        }

        public void setSum_follow(int sum_follow) {
            this.sum_follow = sum_follow;
        }

        public void setSum_commend(int sum_commend) {
            this.sum_commend = sum_commend;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setExcellent(boolean excellent) {
            this.excellent = excellent;
        }

        public long getLastver() {
            return lastver;
        }

        public void setLastver(long lastver) {
            this.lastver = lastver;
        }

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public void setLang_native(String lang_native) {
            this.lang_native = lang_native;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        public void setCertification(CertificationBean certification) {
            this.certification = certification;
        }

        public void setBinding(BindingBean binding) {
            this.binding = binding;
        }

        @Override
        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        /**
         * Returns a non-null empty value rather than null, unlike most of the fixed chat-room
         * members below, so callers can use the result without a null check.
         */
        @Override
        public String getFan_lamp_name() {
            return "";
        }

        public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
            this.is_exclusive_nickname = is_exclusive_nickname;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setLocal_time(String local_time) {
            this.local_time = local_time;
        }

        public int getSum_commend() {
            return sum_commend;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        private String flag_circle;

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public int getSum_video() {
            return sum_video;
        }

        public void setSum_video(int sum_video) {
            this.sum_video = sum_video;
        }

        public int getSum_visible_video() {
            return sum_visible_video;
        }

        public void setSum_visible_video(int sum_visible_video) {
            this.sum_visible_video = sum_visible_video;
        }


        /**
         * Reads the process-wide abroad flag from HPChatContextHelper on every call: it returns
         * ico_outside_list when the flag is true and ico_list otherwise. For example, with
         * ico_list = [a] and ico_outside_list = null, an abroad context gets null, not [a],
         * because nothing falls back to the other list. setIco_list therefore affects this result
         * only when the context is not abroad.
         */
        @Override
        public List<String> getIco_list() {
            return HPChatContextHelper.getInstance().isAbroad() ? ico_outside_list : ico_list;
        }

        public void setIco_list(List<String> ico_list) {
            this.ico_list = ico_list;
        }

        /**
         * Returns the outside list directly, without consulting the abroad flag.
         */
        @Override
        public List<String> getIco_outside_list() {
            return ico_outside_list;
        }

        /**
         * Returns an immutable empty list, so adding to the result throws
         * UnsupportedOperationException. The medal data on this profile is held in
         * user_medal_list_new and the outer medal lists instead.
         */
        @Override
        public List<String> getUser_Medal_list() {
            return Collections.emptyList();
        }

        public long getSum_credits() {
            return sum_credits;
        }

        public long getSum_gold() {
            return sum_gold;
        }

        public int getSum_follow() {
            return sum_follow;
        }

        public int getSum_fans() {
            return sum_fans;
        }

        public void setSum_fans(int sum_fans) {
            this.sum_fans = sum_fans;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public void setIco_outside_list(List<String> ico_outside_list) {
            this.ico_outside_list = ico_outside_list;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getSign() {
            return sign;
        }

        public boolean isExcellent() {
            return excellent;
        }

        @Override
        public boolean isBeautiful() {
            return beautiful;
        }

        public String getHobby() {
            return hobby;
        }

        public String getLang_native() {
            return lang_native;
        }

        public String getJob() {
            return job;
        }

        public int getSum_moment() {
            return sum_moment;
        }

        public void setSum_moment(int sum_moment) {
            this.sum_moment = sum_moment;
        }

        @Override
        public GradeBean getGrade() {
            return grade;
        }

        @Override
        public UserFrameBean getUser_frame() {
            return user_frame;
        }

        public void setUser_frame(UserFrameBean user_frame) {
            this.user_frame = user_frame;
        }

        public String getLang_learning() {
            return lang_learning;
        }

        public void setLang_learning(String lang_learning) {
            this.lang_learning = lang_learning;
        }

        public CertificationBean getCertification() {
            return certification;
        }

        public BindingBean getBinding() {
            return binding;
        }

        public UserRoleBean getUser_role() {
            return user_role;
        }

        public void setUser_role(UserRoleBean user_role) {
            this.user_role = user_role;
        }

        public int getUserRoleId() {
            return userRoleId;
        }

        public void setUserRoleId(int userRoleId) {
            this.userRoleId = userRoleId;
        }

        /**
         * Every comparison returns 0, so any two users rank as equal. A stable sort such as
         * List.sort keeps profiles in their original order, and a sorted set ordered by compareTo
         * keeps only one of them.
         */
        @Override
        public int compareTo(IChatRoomUser user) {
            return 0;
        }

        /**
         * From here to setGold, the chat-room members return fixed values, null for objects and 0
         * for numbers, independent of any field. Callers going through IChatRoomUser must
         * null-check getChat_bg, getGuard, getIco, getRole and getUser_noble.
         */
        @Override
        public IUserChatBg getChat_bg() {
            return null;
        }

        @Override
        public int getFan_level() {
            return 0;
        }

        @Override
        public int getFan_level_type() {
            return 0;
        }

        @Override
        public long getGold() {
            return 0;
        }

        @Override
        public IUserGuardian getGuard() {
            return null;
        }

        @Override
        public String getIco() {
            return null;
        }

        /**
         * Returns null for any size, while the no-argument getIco_list returns a stored list, so
         * the two overloads do not agree.
         */
        @Override
        public List<String> getIco_list(int size) {
            return null;
        }

        @Override
        public IUserRole getRole() {
            return null;
        }

        @Override
        public long getScore() {
            return 0;
        }

        @Override
        public IUserNoble getUser_noble() {
            return null;
        }


        /**
         * Discards the argument. getGold keeps returning 0, and sum_gold is untouched.
         */
        @Override
        public void setGold(long gold) {

        }

        /**
         * A user's role assignment: role_id plus a nested RoleBean with the role's switches.
         * expire and dateline are unparsed strings and are empty in the sample.
         */
        public static class UserRoleBean {
            /**
             * role_id : 1
             * expire :
             * dateline :
             * role : {"id":1,"is_stealthy":false,"is_disturb":false,"is_mysterious":false,"is_car":false,"is_badge":false,"is_pair_list":false,"is_search_gender":false,"is_search_nationality":false,"is_search_location":false,"is_moment_comment_del":false,"translate":0,"moment_video":0,"name":"普通用户","background":"/assets/images/common/button-13-6-13_11.png","pair_from":0,"pair_to":0}
             */

            private int uid;
            private int role_id;
            private String expire;
            private String dateline;
            private RoleBean role;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getRole_id() {
                return role_id;
            }

            public void setRole_id(int role_id) {
                this.role_id = role_id;
            }

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public RoleBean getRole() {
                return role;
            }

            public void setRole(RoleBean role) {
                this.role = role;
            }

            /**
             * The switches and numeric limits of one role. The sample's is_mysterious key has no
             * field here, so that value is not kept. translate, moment_video, pair_from and
             * pair_to are plain ints with no range checks, and background holds a relative asset
             * path in the sample, not a full address.
             */
            public static class RoleBean {
                /**
                 * id : 1
                 * is_stealthy : false
                 * is_disturb : false
                 * is_mysterious : false
                 * is_car : false
                 * is_badge : false
                 * is_pair_list : false
                 * is_search_gender : false
                 * is_search_nationality : false
                 * is_search_location : false
                 * is_moment_comment_del : false
                 * translate : 0
                 * moment_video : 0
                 * name : 普通用户
                 * background : /assets/images/common/button-13-6-13_11.png
                 * pair_from : 0
                 * pair_to : 0
                 */

                private int id;
                private boolean is_stealthy;
                private boolean is_disturb;
                private boolean is_car;
                private boolean is_badge;
                private boolean is_pair_list;
                private boolean is_search_gender;
                private boolean is_search_nationality;
                private boolean is_search_location;
                private boolean is_moment_comment_del;
                private int translate;
                private int moment_video;
                private String name;
                private String background;
                private int pair_from;
                private int pair_to;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }


                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getBackground() {
                    return background;
                }

                public void setBackground(String background) {
                    this.background = background;
                }

                public int getPair_from() {
                    return pair_from;
                }

                public void setPair_from(int pair_from) {
                    this.pair_from = pair_from;
                }

                public int getPair_to() {
                    return pair_to;
                }

                public void setPair_to(int pair_to) {
                    this.pair_to = pair_to;
                }

                public boolean isIs_search_gender() {
                    return is_search_gender;
                }

                public void setIs_search_gender(boolean is_search_gender) {
                    this.is_search_gender = is_search_gender;
                }

                public boolean isIs_search_nationality() {
                    return is_search_nationality;
                }

                public void setIs_search_nationality(boolean is_search_nationality) {
                    this.is_search_nationality = is_search_nationality;
                }

                public boolean isIs_search_location() {
                    return is_search_location;
                }

                public void setIs_search_location(boolean is_search_location) {
                    this.is_search_location = is_search_location;
                }

                public int getTranslate() {
                    return translate;
                }

                public void setTranslate(int translate) {
                    this.translate = translate;
                }

                public int getMoment_video() {
                    return moment_video;
                }

                public void setMoment_video(int moment_video) {
                    this.moment_video = moment_video;
                }

                public boolean isIs_moment_comment_del() {
                    return is_moment_comment_del;
                }

                public void setIs_moment_comment_del(boolean is_moment_comment_del) {
                    this.is_moment_comment_del = is_moment_comment_del;
                }

                public boolean isIs_disturb() {
                    return is_disturb;
                }

                public void setIs_disturb(boolean is_disturb) {
                    this.is_disturb = is_disturb;
                }

                public boolean isIs_stealthy() {
                    return is_stealthy;
                }

                public void setIs_stealthy(boolean is_stealthy) {
                    this.is_stealthy = is_stealthy;
                }

                public boolean isIs_car() {
                    return is_car;
                }

                public void setIs_car(boolean is_car) {
                    this.is_car = is_car;
                }

                public boolean isIs_badge() {
                    return is_badge;
                }

                public void setIs_badge(boolean is_badge) {
                    this.is_badge = is_badge;
                }

                public boolean isIs_pair_list() {
                    return is_pair_list;
                }

                public void setIs_pair_list(boolean is_pair_list) {
                    this.is_pair_list = is_pair_list;
                }
            }
        }

        /**
         * Level data for the user, exposed through IUserGrade. exp and next are longs, and
         * progress is stored on its own rather than computed from them; the sample has exp 0, next
         * 10000 and progress 0. Colors are kept as strings in "#rrggbb" form, and upgrade is a
         * long number.
         */
        public static class GradeBean implements IUserGrade {
            /**
             * lv : 1
             * id : 1
             * name : LV.1
             * exp : 0
             * next : 10000
             * bg_color_from : #3b9bff
             * bg_color_to : #3b9bff
             * border_color : #3b9bff
             * upgrade : 1539300650
             * color : #838383
             * ranking : 0
             * progress : 0
             */

            private int lv;
            private int id;
            private String name;
            private long exp;
            private long next;
            private String bg_color_from;
            private String bg_color_to;
            private String border_color;
            private long upgrade;
            private String color;
            private int ranking;
            private String image;
            private float progress;
            private String ranking_ico;
            private String ranking_bg;

            @Override
            public int getLv() {
                return lv;
            }

            /**
             * setLv is the only setter here marked as an IUserGrade override, so it is the one way
             * to change a value through that interface.
             */
            @Override
            public void setLv(int lv) {
                this.lv = lv;

            }

            @Override
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;

            }

            @Override
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;

            }

            @Override
            public long getExp() {
                return exp;
            }

            public void setExp(long exp) {
                this.exp = exp;

            }

            @Override
            public long getNext() {
                return next;
            }

            @Override
            public String getBg_color_to() {
                return bg_color_to;
            }

            public void setBg_color_to(String bg_color_to) {
                this.bg_color_to = bg_color_to;

            }

            @Override
            public String getBg_color_from() {
                return bg_color_from;
            }

            public void setBg_color_from(String bg_color_from) {
                this.bg_color_from = bg_color_from;

            }

            @Override
            public String getBorder_color() {
                return border_color;
            }

            public void setBorder_color(String border_color) {
                this.border_color = border_color;

            }


            public void setNext(long next) {
                this.next = next;

            }

            @Override
            public long getUpgrade() {
                return upgrade;
            }

            public void setUpgrade(long upgrade) {
                this.upgrade = upgrade;

            }

            @Override
            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;

            }

            @Override
            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;

            }

            @Override
            public float getProgress() {
                return progress;
            }

            /**
             * Takes an int although progress is a float: setProgress(45) stores 45.0f. A
             * fractional value such as 45.5 can only reach this field by populating it directly,
             * not through this setter.
             */
            public void setProgress(int progress) {
                this.progress = progress;

            }

            @Override
            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;

            }

            @Override
            public String getRanking_ico() {
                return ranking_ico;
            }

            public void setRanking_ico(String ranking_ico) {
                this.ranking_ico = ranking_ico;

            }

            @Override
            public String getRanking_bg() {
                return ranking_bg;
            }

            public void setRanking_bg(String ranking_bg) {
                this.ranking_bg = ranking_bg;

            }
        }


        /**
         * Wrapper around the avatar frame. The sample shows frame as null, so getFrame can return
         * null and callers should check it before reading image or webp.
         */
        public static class UserFrameBean implements IUserAvatarFrame {
            /**
             * frame : null
             */

            private FrameBean frame;

            @Override
            public FrameBean getFrame() {
                return frame;
            }

            public void setFrame(FrameBean frame) {
                this.frame = frame;
            }

            /**
             * One frame's pictures. id, image and webp serve IAvatarFrame, while card_wing and the
             * two card colors are extra members reachable only through this concrete type.
             */
            public static class FrameBean implements IAvatarFrame {
                /**
                 * id : int	ID
                 * image : string	图片
                 * webp : string	webp
                 */
                private int id;
                private String image;
                private String webp;
                private String card_wing;
                private String card_color_from;
                private String card_color_to;

                @Override
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                @Override
                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                @Override
                public String getWebp() {
                    return webp;
                }

                public void setWebp(String webp) {
                    this.webp = webp;
                }

                public String getCard_wing() {
                    return card_wing;
                }

                public void setCard_wing(String card_wing) {
                    this.card_wing = card_wing;
                }

                public String getCard_color_from() {
                    return card_color_from;
                }

                public void setCard_color_from(String card_color_from) {
                    this.card_color_from = card_color_from;
                }

                public String getCard_color_to() {
                    return card_color_to;
                }

                public void setCard_color_to(String card_color_to) {
                    this.card_color_to = card_color_to;
                }
            }
        }

        /**
         * Read-only certification state with no setters. status and type are plain ints whose
         * codes are not interpreted here, and both are 0 in the sample.
         */
        public static class CertificationBean {
            /**
             * status : 0
             * type : 0
             */

            private int uid;
            private int status;
            private int type;

            public int getUid() {
                return uid;
            }

            public int getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }
        }

        /**
         * Account-binding flags and scores. In the sample, score 40 equals score_mobile 20 plus
         * score_email 20, matching is_mobile and is_email true and is_idcard false with
         * score_idcard 0. Nothing in this class computes or checks that sum; it only returns
         * stored values.
         */
        public static class BindingBean implements IUserBind {
            /**
             * score : 40
             * score_tip : 20
             * score_mobile : 20
             * score_email : 20
             * score_idcard : 0
             * is_mobile : true
             * is_email : true
             * is_idcard : false
             * is_certification_video : false
             */

            private int score;
            private int score_tip;
            private int score_mobile;
            private int score_email;
            private int score_idcard;
            private boolean is_mobile;
            private boolean is_email;
            private boolean is_idcard;
            private boolean is_certification_video;

            @Override
            public boolean isIs_idcard() {
                return is_idcard;
            }

            @Override
            public boolean isIs_mobile() {
                return is_mobile;
            }

            @Override
            public boolean isIs_email() {
                return is_email;
            }

            public int getScore() {
                return score;
            }

            public int getScore_tip() {
                return score_tip;
            }

            public int getScore_idcard() {
                return score_idcard;
            }

            public int getScore_mobile() {
                return score_mobile;
            }

            public int getScore_email() {
                return score_email;
            }

            @Override
            public boolean isIs_certification_video() {
                return is_certification_video;
            }

            /**
             * is_certification_video is the only writable member of this class. The other flags
             * and scores are read-only.
             */
            public void setIs_certification_video(boolean is_certification_video) {
                this.is_certification_video = is_certification_video;
            }
        }
    }

    /**
     * The outer lists are returned as stored references, so a caller that changes a returned list
     * changes this object's content.
     */
    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<MomentInfo> getMoment_list() {
        return moment_list;
    }

    public List<MedalListModule.ListBean> getLevel_medal_list() {
        return level_medal_list;
    }

    /**
     * Replacing a medal list only swaps the reference. The old list is neither copied nor cleared.
     */
    public void setLevel_medal_list(List<MedalListModule.ListBean> level_medal_list) {
        this.level_medal_list = level_medal_list;
    }

    public List<MedalListModule.ListBean> getUser_medal_list() {
        return user_medal_list;
    }

    public void setUser_medal_list(List<MedalListModule.ListBean> user_medal_list) {
        this.user_medal_list = user_medal_list;
    }

    public List<MedalListModule.ListBean> getUser_task_medal_list() {
        return user_task_medal_list;
    }

    public void setUser_task_medal_list(List<MedalListModule.ListBean> user_task_medal_list) {
        this.user_task_medal_list = user_task_medal_list;
    }

    /**
     * Returns the personal party room, or null when the payload had none.
     */
    public RoomInfo getUser_party() {
        return user_party;
    }

    public void setUser_party(RoomInfo user_party) {
        this.user_party = user_party;
    }

    public void setMoment_list(List<MomentInfo> moment_list) {
        this.moment_list = moment_list;
    }

    /**
     * One image of the user: id, image address and whether it is the avatar. The sample's
     * reviewed, like and comment keys have no fields here. It is a different type from the
     * UserImageListBean items used by InfoBean.user_image_list.
     */
    public static class ImageListBean {
        /**
         * is_avatar : false
         * reviewed : 1
         * num_like : 0
         * num_comment : 0
         * is_liked : false
         */

        private int id;
        private String image;
        private boolean is_avatar;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public boolean isIs_avatar() {
            return is_avatar;
        }

    }

    public FamilyBean getFamily() {
        return family;
    }

    public void setFamily(FamilyBean family) {
        this.family = family;
    }

    /**
     * The user's family: its id, avatar, name, a uid and a status code. The sample shows id 22 and
     * status 1, and no code here interprets status.
     */
    public static class FamilyBean {

        /**
         * id : 22
         * status : 1
         */

        private int id;
        private String avatar;
        private String name;
        private int uid;
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
