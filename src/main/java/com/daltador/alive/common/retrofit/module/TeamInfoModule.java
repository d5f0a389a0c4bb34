/*
 * Holds a server reply about one team chat as plain data objects: a status code and message, a
 * team header with its member rows, the caller's own profile, emoticon tags, per-user role flags
 * and a single member row. Control never flows between the classes. Each getter returns what the
 * matching setter last stored, and nothing is validated, copied, derived or cross-checked. The
 * only behaviour beyond storage is SelfBean's IChatRoomUser methods, several of which return fixed
 * values instead of stored ones. Until a field is set, an object reference reads as null, a number
 * reads as 0 and a flag reads as false.
 */
package com.daltador.alive.common.retrofit.module;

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
 * Reply root. The nested beans are reached only through its fields, so a caller walks info, self,
 * role_list or team_user, and each hop can be null when that part was never set.
 */
public class TeamInfoModule extends ErrorModule{

    /**
     * Status code exposed through the overridden getRet. Nothing in this class reads it, so info
     * and self stay set or unset whatever its value is.
     */
    private int ret;
    private String msg;
    /**
     * Team header plus member list. It is null until setInfo runs, so
     * getInfo().getTeam_user_list() needs a null check at both levels.
     */
    private InfoBean info;
    /**
     * The requesting user's own profile. It is held separately from the member rows in info, and
     * nothing here links the two.
     */
    private SelfBean self;
    /**
     * The element type is UserChatModule's EmoticonTagListBean, a different class from the
     * EmoticonTagListBean nested at the end of this file, so a list of one cannot be passed where
     * the other is expected.
     */
    private List<UserChatModule.EmoticonTagListBean> emoticon_tag_list;
    /**
     * Within TeamInfoModule the simple name RoleBean resolves to the nested class holding uid and
     * three flags. It does not mean the RoleBean nested under SelfBean.UserRoleBean, which is a
     * separate permission bean.
     */
    private List<RoleBean> role_list;
    /**
     * Same type as each entry of info.team_user_list, but it is its own reference: setting it does
     * not add to or replace anything in that list, and changing the list does not update it.
     */
    private InfoBean.TeamUserListBean team_user;

    /**
     * Overrides the superclass accessor, so code holding an ErrorModule reference reads this
     * object's own ret field.
     */
    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Overrides the superclass accessor in the same way, returning this object's msg field, which
     * may be null if it was never set.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public SelfBean getSelf() {
        return self;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public List<UserChatModule.EmoticonTagListBean> getEmoticon_tag_list() {
        return emoticon_tag_list;
    }

    /**
     * Stores the caller's list reference as is. Later adds or removes through either reference are
     * seen by both, because no copy is made.
     */
    public void setEmoticon_tag_list(List<UserChatModule.EmoticonTagListBean> emoticon_tag_list) {
        this.emoticon_tag_list = emoticon_tag_list;
    }

    public List<RoleBean> getRole_list() {
        return role_list;
    }

    /**
     * Stores the given reference without copying. A null argument makes getRole_list return null
     * rather than an empty list.
     */
    public void setRole_list(List<RoleBean> role_list) {
        this.role_list = role_list;
    }

    public InfoBean.TeamUserListBean getTeam_user() {
        return team_user;
    }

    public void setTeam_user(InfoBean.TeamUserListBean team_user) {
        this.team_user = team_user;
    }

    /**
     * Team header. The counters sum_member and sum_online are stored exactly as given and are
     * never recomputed from team_user_list, so they may differ from its size.
     */
    public static class InfoBean {

        /**
         * The numeric id and the string tid below are independent fields. Nothing here converts
         * one into the other or checks that they agree.
         */
        private int id;
        private String tid;
        /**
         * A user id attached to the team itself. It is stored apart from the uid in each member
         * row, and no code here matches the two.
         */
        private int uid;
        private int family_id;
        private int sum_member;
        private String name;
        private String notice;
        private String welcome;
        /**
         * A flag stored beside the welcome text. The two are independent, so welcome can hold text
         * while is_welcome is false, and the reverse.
         */
        private boolean is_welcome;
        /**
         * Raw string with no parsing or format check, so callers must parse it themselves and
         * handle null.
         */
        private String dateline;
        private int sum_online;
        private List<TeamUserListBean> team_user_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getFamily_id() {
            return family_id;
        }

        public void setFamily_id(int family_id) {
            this.family_id = family_id;
        }

        public int getSum_member() {
            return sum_member;
        }

        public void setSum_member(int sum_member) {
            this.sum_member = sum_member;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getWelcome() {
            return welcome;
        }

        public void setWelcome(String welcome) {
            this.welcome = welcome;
        }

        /**
         * The accessor name repeats the is prefix because the field itself is named is_welcome.
         * Renaming either side changes the bean's property name.
         */
        public boolean isIs_welcome() {
            return is_welcome;
        }

        public void setIs_welcome(boolean is_welcome) {
            this.is_welcome = is_welcome;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        /**
         * Returns the stored list reference, or null if none was set. Iterating it needs a null
         * check first.
         */
        public List<TeamUserListBean> getTeam_user_list() {
            return team_user_list;
        }

        public void setTeam_user_list(List<TeamUserListBean> team_user_list) {
            this.team_user_list = team_user_list;
        }

        public int getSum_online() {
            return sum_online;
        }

        public void setSum_online(int sum_online) {
            this.sum_online = sum_online;
        }

        /**
         * One membership row. team_id and uid tie a user to a team, the flags describe that user's
         * standing there, and user carries the nested profile, which may be null.
         */
        public static class TeamUserListBean {

            private int id;
            private int team_id;
            private int uid;
            /**
             * An int kept alongside is_owner and is_manager. Nothing here derives those flags from
             * it or checks that they agree, so each must be read on its own.
             */
            private int identity;
            private boolean is_owner;
            private boolean is_ban_media;
            private String dateline;
            /**
             * Nested profile for this row. Its uid is a separate field from the row's own uid, and
             * nothing here keeps them equal.
             */
            private UserBean user;
            private boolean is_ban;
            private boolean is_manager;
            private boolean is_live;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTeam_id() {
                return team_id;
            }

            public void setTeam_id(int team_id) {
                this.team_id = team_id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }


            /**
             * Reads the stored owner flag as is. It is not compared with the team header's uid to
             * decide ownership.
             */
            public boolean isIs_owner() {
                return is_owner;
            }

            public void setIs_owner(boolean is_owner) {
                this.is_owner = is_owner;
            }

            public boolean isIs_ban_media() {
                return is_ban_media;
            }

            public void setIs_ban_media(boolean is_ban_media) {
                this.is_ban_media = is_ban_media;
            }

            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Its getter sits after getUser, but accessor order in the source has no effect on
             * behaviour or on the bean's properties.
             */
            public int getIdentity() {
                return identity;
            }

            public void setIdentity(int identity) {
                this.identity = identity;
            }

            public boolean isIs_ban() {
                return is_ban;
            }

            public void setIs_ban(boolean is_ban) {
                this.is_ban = is_ban;
            }

            public boolean isIs_manager() {
                return is_manager;
            }

            public void setIs_manager(boolean is_manager) {
                this.is_manager = is_manager;
            }

            public boolean isIs_live() {
                return is_live;
            }

            public void setIs_live(boolean is_live) {
                this.is_live = is_live;
            }

            /**
             * Member profile embedded in a TeamUserListBean: counters, location, display flags,
             * icon lists and a nested state block.
             */
            public static class UserBean {

                private int uid;
                /**
                 * A second integer id kept beside uid. Nothing here relates the two values.
                 */
                private int uidx;
                private int role_id;
                private int parent_uid;
                private String avatar;
                private String nickname;
                private int gender;
                private int age;
                /**
                 * The credit and gold totals are long, so they go past int's limit of
                 * 2,147,483,647, while the social counters below are int and would wrap if given
                 * larger values.
                 */
                private long sum_credits;
                private long sum_gold;
                private int sum_follow;
                private int sum_fans;
                private int sum_friend;
                private int sum_moment;
                private int sum_commend;
                private String province;
                private String city;
                /**
                 * Plain stored flag with no rule attached. Its meaning comes only from whatever
                 * set it.
                 */
                private boolean excellent;
                private int lastver;
                private boolean beautiful;
                private String nationality;
                private String flag;
                private String flag_circle;
                /**
                 * Stored as an unparsed string, like the other time fields in this file.
                 */
                private String lastvisit;
                private String family_dateline;
                /**
                 * A long counter stored apart from sum_credits. It is not summed from or compared
                 * with it here.
                 */
                private long family_credits;
                /**
                 * region and region_pay are separate ints, and nothing enforces any relation
                 * between them.
                 */
                private int region;
                private int region_pay;
                /**
                 * Nested state block. It is null when absent, so every read through getUser_state
                 * needs a null check.
                 */
                private UserStateBean user_state;
                private boolean is_authenticate;
                private boolean is_follow;
                /**
                 * Two independent icon lists. Unlike SelfBean, this class returns the stored
                 * ico_outside_list rather than null.
                 */
                private List<String> ico_list;
                private List<String> ico_outside_list;

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public int getUidx() {
                    return uidx;
                }

                public void setUidx(int uidx) {
                    this.uidx = uidx;
                }

                public int getRole_id() {
                    return role_id;
                }

                public void setRole_id(int role_id) {
                    this.role_id = role_id;
                }

                public int getParent_uid() {
                    return parent_uid;
                }

                public void setParent_uid(int parent_uid) {
                    this.parent_uid = parent_uid;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public int getAge() {
                    return age;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public long getSum_credits() {
                    return sum_credits;
                }

                public void setSum_credits(long sum_credits) {
                    this.sum_credits = sum_credits;
                }

                public long getSum_gold() {
                    return sum_gold;
                }

                public void setSum_gold(long sum_gold) {
                    this.sum_gold = sum_gold;
                }

                public int getSum_follow() {
                    return sum_follow;
                }

                public void setSum_follow(int sum_follow) {
                    this.sum_follow = sum_follow;
                }

                public int getSum_fans() {
                    return sum_fans;
                }

                public void setSum_fans(int sum_fans) {
                    this.sum_fans = sum_fans;
                }

                public int getSum_friend() {
                    return sum_friend;
                }

                public void setSum_friend(int sum_friend) {
                    this.sum_friend = sum_friend;
                }

                public int getSum_moment() {
                    return sum_moment;
                }

                public void setSum_moment(int sum_moment) {
                    this.sum_moment = sum_moment;
                }

                public int getSum_commend() {
                    return sum_commend;
                }

                public void setSum_commend(int sum_commend) {
                    this.sum_commend = sum_commend;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public boolean isExcellent() {
                    return excellent;
                }

                public void setExcellent(boolean excellent) {
                    this.excellent = excellent;
                }

                public int getLastver() {
                    return lastver;
                }

                public void setLastver(int lastver) {
                    this.lastver = lastver;
                }

                public boolean isBeautiful() {
                    return beautiful;
                }

                public void setBeautiful(boolean beautiful) {
                    this.beautiful = beautiful;
                }

                public String getNationality() {
                    return nationality;
                }

                public void setNationality(String nationality) {
                    this.nationality = nationality;
                }

                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public String getFlag_circle() {
                    return flag_circle;
                }

                public void setFlag_circle(String flag_circle) {
                    this.flag_circle = flag_circle;
                }

                public String getLastvisit() {
                    return lastvisit;
                }

                public void setLastvisit(String lastvisit) {
                    this.lastvisit = lastvisit;
                }

                /**
                 * Returns the stored reference, so changes a caller makes to the returned list
                 * change this bean's list.
                 */
                public List<String> getIco_list() {
                    return ico_list;
                }

                public void setIco_list(List<String> ico_list) {
                    this.ico_list = ico_list;
                }

                public List<String> getIco_outside_list() {
                    return ico_outside_list;
                }

                public void setIco_outside_list(List<String> ico_outside_list) {
                    this.ico_outside_list = ico_outside_list;
                }

                public String getFamily_dateline() {
                    return family_dateline;
                }

                public void setFamily_dateline(String family_dateline) {
                    this.family_dateline = family_dateline;
                }

                public long getFamily_credits() {
                    return family_credits;
                }

                public void setFamily_credits(long family_credits) {
                    this.family_credits = family_credits;
                }

                public int getRegion() {
                    return region;
                }

                public void setRegion(int region) {
                    this.region = region;
                }

                public int getRegion_pay() {
                    return region_pay;
                }

                public void setRegion_pay(int region_pay) {
                    this.region_pay = region_pay;
                }

                public UserStateBean getUser_state() {
                    return user_state;
                }

                public void setUser_state(UserStateBean user_state) {
                    this.user_state = user_state;
                }

                public boolean isIs_authenticate() {
                    return is_authenticate;
                }

                public void setIs_authenticate(boolean is_authenticate) {
                    this.is_authenticate = is_authenticate;
                }

                public boolean isIs_follow() {
                    return is_follow;
                }

                public void setIs_follow(boolean is_follow) {
                    this.is_follow = is_follow;
                }

                /**
                 * Per-user state flags and counters. Each is a stored value with no derived or
                 * checked relation to the others.
                 */
                public static class UserStateBean {

                    private int uid;
                    private boolean is_netease;
                    /**
                     * The long timestamp and the string dateline below are stored separately.
                     * Neither is derived from the other, so they may disagree.
                     */
                    private long is_netease_timestamp;
                    private String is_netease_dateline;
                    /**
                     * Int countdown stored as given. It is not decremented or refreshed by
                     * anything in this class.
                     */
                    private int first_pay_countdown;
                    private int first_pay_recharge_id;
                    /**
                     * Int amount stored as given. No unit conversion happens here, so callers must
                     * know the unit from elsewhere.
                     */
                    private int first_pay_recharge_fee;
                    /**
                     * Flag stored beside trace_type, trace_id, trace_roomid and trace_play_flv.
                     * Nothing clears or checks those four when it is false.
                     */
                    private boolean is_trace;
                    private int trace_type;
                    private int trace_id;
                    /**
                     * Long, unlike the int trace_id, so it holds values beyond the int range.
                     */
                    private long trace_roomid;
                    private String trace_play_flv;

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

                    public long getIs_netease_timestamp() {
                        return is_netease_timestamp;
                    }

                    public void setIs_netease_timestamp(long is_netease_timestamp) {
                        this.is_netease_timestamp = is_netease_timestamp;
                    }

                    public String getIs_netease_dateline() {
                        return is_netease_dateline;
                    }

                    public void setIs_netease_dateline(String is_netease_dateline) {
                        this.is_netease_dateline = is_netease_dateline;
                    }

                    public int getFirst_pay_countdown() {
                        return first_pay_countdown;
                    }

                    public void setFirst_pay_countdown(int first_pay_countdown) {
                        this.first_pay_countdown = first_pay_countdown;
                    }

                    public int getFirst_pay_recharge_id() {
                        return first_pay_recharge_id;
                    }

                    public void setFirst_pay_recharge_id(int first_pay_recharge_id) {
                        this.first_pay_recharge_id = first_pay_recharge_id;
                    }

                    public int getFirst_pay_recharge_fee() {
                        return first_pay_recharge_fee;
                    }

                    public void setFirst_pay_recharge_fee(int first_pay_recharge_fee) {
                        this.first_pay_recharge_fee = first_pay_recharge_fee;
                    }

                    public boolean isIs_trace() {
                        return is_trace;
                    }

                    public void setIs_trace(boolean is_trace) {
                        this.is_trace = is_trace;
                    }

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

                    public String getTrace_play_flv() {
                        return trace_play_flv;
                    }

                    public void setTrace_play_flv(String trace_play_flv) {
                        this.trace_play_flv = trace_play_flv;
                    }
                }
            }
        }
    }

    /**
     * The caller's own profile exposed as an IChatRoomUser. Identity, avatar, nickname, gold,
     * score, grade and icons come from stored fields, while chat background, guardian, role,
     * setting, frame, noble and outside icons return null, fan level and fan level type return 0,
     * the fan lamp name returns an empty string and the medal list is always empty.
     */
    public static class SelfBean implements IChatRoomUser {

        private int uid;
        private int uidx;
        private String zone;
        private String mobile;
        private int parent_uid;
        private int family_id;
        private String avatar;
        /**
         * Typed as UserChatModule's nested BindingBean, a different type from the BindingBean
         * declared inside this class, so an instance of one cannot be stored here in place of the
         * other.
         */
        private UserChatModule.SelfBean.BindingBean binding;
        private String nickname;
        private int gender;
        private int age;
        private long credits;
        /**
         * Also typed with UserChatModule's UserRoleBean rather than the UserRoleBean nested below.
         * This field is not what getRole returns.
         */
        private UserChatModule.SelfBean.UserRoleBean user_role;
        private boolean is_exclusive_nickname;
        private long gold;
        private long sum_credits;
        private long sum_gold;
        private int sum_follow;
        private int sum_fans;
        private int sum_friend;
        private int sum_moment;
        private int sum_commend;
        private String province;
        private String city;
        private String sign;
        private boolean excellent;
        private int lastver;
        private boolean beautiful;
        private String culture;
        private String netease_token;
        private String bday;
        private String regdate;
        private String hobby;
        private String lang_learning;
        private String lang_native;
        private String nationality;
        private String job;
        private String flag;
        private String flag_circle;
        private String ico;
        /**
         * Long score returned through the overridden getScore. It is separate from binding's int
         * score.
         */
        private long score;
        private int status;
        /**
         * UserChatModule's GradeBean type, returned as is by the overridden getGrade. The
         * GradeBean nested in this class is not what this field holds.
         */
        private UserChatModule.SelfBean.GradeBean grade;
        /**
         * A double, unlike the long credits and gold, so it holds fractional amounts. Binary
         * floating point can store a decimal such as 0.1 only approximately.
         */
        private double rmb_credits;
        private boolean is_authenticate;
        private boolean is_password;
        private boolean is_service;
        private boolean is_new_user;
        /**
         * Backing list for both getIco_list overloads.
         */
        private List<String> ico_list;

        /**
         * Interface accessor returning the stored uid, 0 if it was never set.
         */
        @Override
        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        @Override
        public int getUidx() {
            return uidx;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getParent_uid() {
            return parent_uid;
        }

        public void setParent_uid(int parent_uid) {
            this.parent_uid = parent_uid;
        }

        public int getFamily_id() {
            return family_id;
        }

        public void setFamily_id(int family_id) {
            this.family_id = family_id;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public UserChatModule.SelfBean.BindingBean getBinding() {
            return binding;
        }

        public void setBinding(UserChatModule.SelfBean.BindingBean binding) {
            this.binding = binding;
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public long getCredits() {
            return credits;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public UserChatModule.SelfBean.UserRoleBean getUser_role() {
            return user_role;
        }

        public void setUser_role(UserChatModule.SelfBean.UserRoleBean user_role) {
            this.user_role = user_role;
        }

        /**
         * Interface accessor backed by the stored flag, so the interface sees whatever
         * setIs_exclusive_nickname last stored.
         */
        @Override
        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        /**
         * Always returns an empty string rather than null, whatever has been stored, so callers
         * through IChatRoomUser can call string methods on it without a null check.
         */
        @Override
        public String getFan_lamp_name() {
            return "";
        }

        public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
            this.is_exclusive_nickname = is_exclusive_nickname;
        }

        /**
         * getGold and setGold both belong to the interface, so code holding only an IChatRoomUser
         * can overwrite this bean's gold value.
         */
        @Override
        public long getGold() {
            return gold;
        }

        @Override
        public void setGold(long gold) {
            this.gold = gold;
        }

        public long getSum_credits() {
            return sum_credits;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }

        public long getSum_gold() {
            return sum_gold;
        }

        public void setSum_gold(long sum_gold) {
            this.sum_gold = sum_gold;
        }

        public int getSum_follow() {
            return sum_follow;
        }

        public void setSum_follow(int sum_follow) {
            this.sum_follow = sum_follow;
        }

        public int getSum_fans() {
            return sum_fans;
        }

        public void setSum_fans(int sum_fans) {
            this.sum_fans = sum_fans;
        }

        public int getSum_friend() {
            return sum_friend;
        }

        public void setSum_friend(int sum_friend) {
            this.sum_friend = sum_friend;
        }

        public int getSum_moment() {
            return sum_moment;
        }

        public void setSum_moment(int sum_moment) {
            this.sum_moment = sum_moment;
        }

        public int getSum_commend() {
            return sum_commend;
        }

        public void setSum_commend(int sum_commend) {
            this.sum_commend = sum_commend;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public boolean isExcellent() {
            return excellent;
        }

        public void setExcellent(boolean excellent) {
            this.excellent = excellent;
        }

        public int getLastver() {
            return lastver;
        }

        public void setLastver(int lastver) {
            this.lastver = lastver;
        }

        @Override
        public boolean isBeautiful() {
            return beautiful;
        }

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
        }

        public String getCulture() {
            return culture;
        }

        public void setCulture(String culture) {
            this.culture = culture;
        }

        public String getNetease_token() {
            return netease_token;
        }

        public void setNetease_token(String netease_token) {
            this.netease_token = netease_token;
        }

        public String getBday() {
            return bday;
        }

        public void setBday(String bday) {
            this.bday = bday;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public String getLang_learning() {
            return lang_learning;
        }

        public void setLang_learning(String lang_learning) {
            this.lang_learning = lang_learning;
        }

        public String getLang_native() {
            return lang_native;
        }

        public void setLang_native(String lang_native) {
            this.lang_native = lang_native;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        /**
         * Returns the single ico string. It is independent of ico_list and is not its first
         * element.
         */
        @Override
        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        @Override
        public long getScore() {
            return score;
        }

        public void setScore(long score) {
            this.score = score;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored grade reference, or null if none was set.
         */
        @Override
        public UserChatModule.SelfBean.GradeBean getGrade() {
            return grade;
        }

        public void setGrade(UserChatModule.SelfBean.GradeBean grade) {
            this.grade = grade;
        }

        public double getRmb_credits() {
            return rmb_credits;
        }

        public void setRmb_credits(double rmb_credits) {
            this.rmb_credits = rmb_credits;
        }

        public boolean isIs_authenticate() {
            return is_authenticate;
        }

        public void setIs_authenticate(boolean is_authenticate) {
            this.is_authenticate = is_authenticate;
        }

        public boolean isIs_password() {
            return is_password;
        }

        public void setIs_password(boolean is_password) {
            this.is_password = is_password;
        }

        public boolean isIs_service() {
            return is_service;
        }

        public void setIs_service(boolean is_service) {
            this.is_service = is_service;
        }

        public boolean isIs_new_user() {
            return is_new_user;
        }

        public void setIs_new_user(boolean is_new_user) {
            this.is_new_user = is_new_user;
        }

        /**
         * Returns the stored list reference, or null, with no copy made.
         */
        @Override
        public List<String> getIco_list() {
            return ico_list;
        }

        /**
         * Both branches reach the same field. With ico_style 1 the list is returned directly, and
         * with any other value, for example 0, the call goes to getIco_list(), which returns the
         * same ico_list. So the style never changes the result.
         */
        @Override
        public List<String> getIco_list(int ico_style) {
            if (ico_style == 1) {
                return ico_list;
            }
            return getIco_list();
        }

        /**
         * Collections.emptyList() returns a shared immutable list, so calling add on the result
         * throws UnsupportedOperationException. Callers that need to modify it must copy it first.
         */
        @Override
        public List<String> getUser_Medal_list() {
            return Collections.emptyList();
        }

        public void setIco_list(List<String> ico_list) {
            this.ico_list = ico_list;
        }

        /**
         * Reports every other user as equal. A stable sort such as List.sort leaves this object
         * where it was relative to equals, and a TreeSet using compareTo would treat it as a
         * duplicate of any element already present when this object is compared.
         */
        @Override
        public int compareTo(IChatRoomUser iChatRoomUser) {
            return 0;
        }

        /**
         * Returns null regardless of stored data, so callers through IChatRoomUser must null-check
         * the chat background.
         */
        @Override
        public IUserChatBg getChat_bg() {
            return null;
        }

        /**
         * Fixed at 0, as is getFan_level_type below. No field backs either of them.
         */
        @Override
        public int getFan_level() {
            return 0;
        }

        @Override
        public int getFan_level_type() {
            return 0;
        }

        /**
         * Returns null, so code that shows a guardian for a chat user gets nothing for this bean.
         */
        @Override
        public IUserGuardian getGuard() {
            return null;
        }

        /**
         * Returns null even though UserBean stores a list under the same name. Callers must not
         * assume a list here.
         */
        @Override
        public List<String> getIco_outside_list() {
            return null;
        }

        /**
         * Returns null regardless of user_role. The stored user_role is reachable only through
         * getUser_role, not through the interface.
         */
        @Override
        public IUserRole getRole() {
            return null;
        }

        /**
         * Returns null, as getUser_frame and getUser_noble below also do, so each needs a null
         * check at its call site.
         */
        @Override
        public IUserSetting getSetting() {
            return null;
        }

        @Override
        public IUserAvatarFrame getUser_frame() {
            return null;
        }

        @Override
        public IUserNoble getUser_noble() {
            return null;
        }

        /**
         * Account binding state exposed as an IUserBind. Only is_certification_video has a setter,
         * and every other field has a getter alone.
         */
        public static class BindingBean implements IUserBind{

            private boolean is_idcard;
            private boolean is_mobile;
            private boolean is_email;
            /**
             * score and score_tip sit beside the per-item scores score_idcard, score_mobile and
             * score_email. Nothing here sums or checks them, so score is whatever value was
             * stored.
             */
            private int score;
            private int score_tip;
            private int score_idcard;
            private int score_mobile;
            private int score_email;
            private boolean is_certification_video;
            private String mobile;
            private String zone;

            /**
             * Backed by the stored flag. It is not derived from any score field.
             */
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

            public String getMobile() {
                return mobile;
            }

            public String getZone() {
                return zone;
            }

            /**
             * Reads email, which is declared after this method. Java lets a method body refer to a
             * field declared later in the class.
             */
            public String getEmail() {
                return email;
            }

            private String email;

            /**
             * Interface accessor for the only flag in this class that also has a setter.
             */
            @Override
            public boolean isIs_certification_video() {
                return is_certification_video;
            }

            public void setIs_certification_video(boolean is_certification_video) {
                this.is_certification_video = is_certification_video;
            }
        }

        /**
         * Role assignment with a uid, role_id, expiry and nested role. It is a different type from
         * UserChatModule's UserRoleBean, which SelfBean.user_role uses.
         */
        public static class UserRoleBean {

            private int uid;
            private int role_id;
            /**
             * The expiry is kept as an unparsed string. Nothing here compares it with the current
             * time.
             */
            private String expire;
            private String dateline;
            /**
             * The nested role is UserChatModule's RoleBean type, not the RoleBean declared just
             * below.
             */
            private UserChatModule.SelfBean.UserRoleBean.RoleBean role;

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

            public UserChatModule.SelfBean.UserRoleBean.RoleBean getRole() {
                return role;
            }

            public void setRole(UserChatModule.SelfBean.UserRoleBean.RoleBean role) {
                this.role = role;
            }

            /**
             * Permission and feature flags for a role. Its fields are declared partly before and
             * partly after the methods, which changes neither access nor behaviour.
             */
            public static class RoleBean {
                /**
                 * An int rather than a flag, unlike the is_ fields next to it. It is stored
                 * without range checks.
                 */
                private int moment_video;
                private boolean is_moment_comment_del;
                private boolean is_disturb;
                private boolean is_stealthy;
                private boolean is_car;
                private boolean is_badge;
                private boolean is_pair_list;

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

                /**
                 * pair_from and pair_to are stored independently, and nothing checks that one is
                 * below the other.
                 */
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

                public boolean isIs_chat_video() {
                    return is_chat_video;
                }

                public void setIs_chat_video(boolean is_chat_video) {
                    this.is_chat_video = is_chat_video;
                }

                public boolean isIs_search_nationality() {
                    return is_search_nationality;
                }

                public void setIs_search_nationality(boolean is_search_nationality) {
                    this.is_search_nationality = is_search_nationality;
                }

                public String getIco() {
                    return ico;
                }

                public void setIco(String ico) {
                    this.ico = ico;
                }

                public String getBackground() {
                    return background;
                }

                public void setBackground(String background) {
                    this.background = background;
                }

                /**
                 * These fields follow the getters that read them. Java resolves field names across
                 * the whole class body, so the order has no effect.
                 */
                private int id;
                private String name;
                private int pair_from;
                private int pair_to;
                private boolean is_search_gender;
                private boolean is_chat_video;
                private boolean is_search_nationality;
                private String ico;
                private String background;
                private boolean is_search_location;

                public boolean isIs_search_location() {
                    return is_search_location;
                }

                public void setIs_search_location(boolean is_search_location) {
                    this.is_search_location = is_search_location;
                }

                /**
                 * Reads translate, an int declared just after this setter, which is stored without
                 * any range checks.
                 */
                public int getTranslate() {
                    return translate;
                }

                public void setTranslate(int translate) {
                    this.translate = translate;
                }

                /**
                 * Declared after its accessors, which is allowed in Java and has no effect on
                 * behaviour.
                 */
                private int translate;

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
         * Level data exposed as an IUserGrade. Each getter, and setLv, returns or stores one field
         * without any calculation.
         */
        public static class GradeBean implements IUserGrade{

            private int id;
            private String name;
            /**
             * exp and next are stored longs, and progress is not computed from them. With exp 50
             * and next 100, progress stays at whatever was stored, not 0.5.
             */
            private long exp;
            private long next;
            /**
             * Colours are kept as raw strings. No parsing or format check happens here, so a bad
             * value surfaces only where it is used.
             */
            private String bg_color_to;
            private String bg_color_from;
            private String border_color;
            private long upgrade;
            private String color;
            private String image;
            /**
             * A float set only through setProgress. No clamping to any range is applied.
             */
            private float progress;
            private int ranking;
            private String ranking_ico;
            private String ranking_bg;
            private int lv;

            @Override
            public int getLv() {
                return lv;
            }

            /**
             * setLv belongs to IUserGrade, so code holding only the interface can change the
             * level. The other fields have setters outside the interface.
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

            public void setNext(long next) {
                this.next = next;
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

            public void setProgress(float progress) {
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
    }


    /**
     * Per-user flags keyed by uid, the same three flags a TeamUserListBean carries but without the
     * profile. Nothing here checks them against the member rows in info.
     */
    public static class RoleBean {

        private int uid;
        private boolean is_owner;
        private boolean is_manager;
        private boolean is_live;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public boolean isIs_owner() {
            return is_owner;
        }

        public void setIs_owner(boolean is_owner) {
            this.is_owner = is_owner;
        }

        public boolean isIs_manager() {
            return is_manager;
        }

        public void setIs_manager(boolean is_manager) {
            this.is_manager = is_manager;
        }

        public boolean isIs_live() {
            return is_live;
        }

        public void setIs_live(boolean is_live) {
            this.is_live = is_live;
        }
    }

    /**
     * One emoticon tag with an image and its emoticons. It is a different class from
     * UserChatModule's EmoticonTagListBean, which the emoticon_tag_list field holds.
     */
    public static class EmoticonTagListBean {

        private int id;
        private String image;
        private List<EmoticonListBean> emoticon_list;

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

        /**
         * Returns the stored reference or null, with no defensive copy.
         */
        public List<EmoticonListBean> getEmoticon_list() {
            return emoticon_list;
        }

        public void setEmoticon_list(List<EmoticonListBean> emoticon_list) {
            this.emoticon_list = emoticon_list;
        }

        /**
         * One emoticon, with image, webp and png stored as three separate strings. No one of them
         * is derived from another here.
         */
        public static class EmoticonListBean {

            private int id;
            /**
             * tag_id is stored as given and is not checked against the id of the tag whose list
             * contains this entry.
             */
            private int tag_id;
            private String image;
            private String webp;
            /**
             * Kept as a single string. Nothing here splits or parses it into separate ids.
             */
            private String random_ids;
            private String png;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTag_id() {
                return tag_id;
            }

            public void setTag_id(int tag_id) {
                this.tag_id = tag_id;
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

            public String getRandom_ids() {
                return random_ids;
            }

            public void setRandom_ids(String random_ids) {
                this.random_ids = random_ids;
            }

            public String getPng() {
                return png;
            }

            public void setPng(String png) {
                this.png = png;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
