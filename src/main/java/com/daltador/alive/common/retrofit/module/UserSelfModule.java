/*
 * Holds a result code and message plus one user's profile data: family fields, three medal lists,
 * share settings, moments, and a large nested SelfBean. SelfBean carries identity, balances,
 * counters, role, settings, bindings, family links and images. Most members are plain accessors
 * with no validation, so any field left unset stays null, zero or false; family_name is the
 * exception and starts as an empty string. SelfBean implements IChatRoomUser so the profile can be
 * passed to code written against that interface, but several of those interface methods return
 * fixed values instead of fields. The code that makes decisions is the region-based choice between
 * two icon lists and the field order used to parcel UserImageListBean.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.LiveChatBgInfo;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.module_interface.IAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserBind;
import com.daltador.alive.common.retrofit.module_interface.IUserChatBg;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;
import com.daltador.alive.common.retrofit.module_interface.IUserRole;
import com.daltador.alive.common.retrofit.module_interface.IUserSetting;

import java.util.Collections;
import java.util.List;

/**
 * Extends ErrorModule and overrides getRet and getMsg, so code that holds only the ErrorModule
 * type still reads the ret and msg fields declared here. The other fields are independent of one
 * another; nothing here checks that, for example, family_id and family_name agree.
 */
public class UserSelfModule extends ErrorModule {

    /**
     * Result code returned through the overridden getRet; it is 0 until setRet is called.
     */
    private int ret;
    /**
     * Message returned through the overridden getMsg; it is null until set, so callers that
     * display it must handle null.
     */
    private String msg;
    /**
     * The nested profile; null until setSelf is called, and every profile-level value such as uid,
     * gold or settings is reached through it.
     */
    private SelfBean self;
    /**
     * Plain int with no range check; 0 when never set.
     */
    private int apply;
    /**
     * Starts as an empty string rather than null, so getFamily_name returns a non-null value
     * unless setFamily_name is explicitly handed null.
     */
    private String family_name = "";
    /**
     * Explicitly 0, which is also the int default, so a caller cannot tell a family id of 0 from
     * no value.
     */
    private int family_id = 0;
    /**
     * Same 0 default as family_id; it is not synchronised with SelfBean's apply_family object.
     */
    private int family_apply_id = 0;
    /**
     * Starts false and is read through isIs_show_wd, whose doubled "Is" comes from joining the
     * "is" getter prefix to a field name that already starts with "is".
     */
    private boolean is_show_wd = false;

    /**
     * Boolean with a false default; no other field depends on it.
     */
    private boolean avatar_state;
    /**
     * The three medal lists share the MedalListModule.ListBean entry type but are stored
     * independently; each is null until its setter runs, so callers must check before iterating.
     */
    private List<MedalListModule.ListBean> level_medal_list;
    private List<MedalListModule.ListBean> user_medal_list;
    private List<MedalListModule.ListBean> user_task_medal_list;
    /**
     * An int at this level, unlike SelfBean.user_role, which is a UserRoleBean object; the two are
     * set separately and never compared.
     */
    private int user_role;

    /**
     * Of type ShareSettingHelper.ShareSetting, unlike SelfBean.setting, which is a SettingsBean;
     * getSetting on this class and getSetting on SelfBean therefore return unrelated objects.
     */
    private ShareSettingHelper.ShareSetting setting;
    /**
     * List of MomentInfo, null until set; SelfBean.sum_moment is a separate count and is not
     * derived from this list's size.
     */
    private List<MomentInfo> moment_list;

    /**
     * Overrides the superclass getter to return this class's own ret field.
     */
    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Overrides the superclass getter to return this class's own msg field.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public SelfBean getSelf() {
        return self;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public int getApply() {
        return apply;
    }

    public void setApply(int apply) {
        this.apply = apply;
    }

    public int getFamily_apply_id() {
        return family_apply_id;
    }

    public void setFamily_apply_id(int family_apply_id) {
        this.family_apply_id = family_apply_id;
    }

    public int getFamily_id() {
        return family_id;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    /**
     * Returns the empty-string default when nothing has been set.
     */
    public String getFamily_name() {
        return family_name;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    public boolean isIs_show_wd() {
        return is_show_wd;
    }

    public void setIs_show_wd(boolean is_show_wd) {
        this.is_show_wd = is_show_wd;
    }

    public int getUser_role() {
        return user_role;
    }

    public void setUser_role(int user_role) {
        this.user_role = user_role;
    }

    public boolean isAvatar_state() {
        return avatar_state;
    }

    public void setAvatar_state(boolean avatar_state) {
        this.avatar_state = avatar_state;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * later reads.
     */
    public List<MedalListModule.ListBean> getLevel_medal_list() {
        return level_medal_list;
    }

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

    public ShareSettingHelper.ShareSetting getSetting() {
        return setting;
    }

    public void setSetting(ShareSettingHelper.ShareSetting setting) {
        this.setting = setting;
    }

    public List<MomentInfo> getMoment_list() {
        return moment_list;
    }

    public void setMoment_list(List<MomentInfo> moment_list) {
        this.moment_list = moment_list;
    }

    /**
     * Profile data for one user. It implements IChatRoomUser, but getScore, getIco, getRole,
     * compareTo, getFan_level, getFan_level_type, getFan_lamp_name and getUser_Medal_list return
     * fixed values instead of reading fields. Field declarations are spread through the class; in
     * Java their position does not affect behaviour.
     */
    public static class SelfBean implements IChatRoomUser {

        private String nationality;
        /**
         * Most balance fields are long (diamond, credits, gold, sum_credits, sum_gold,
         * sum_today_fee, dou), while usd_credits and rmb_credits are double, so arithmetic that
         * mixes them needs an explicit conversion.
         */
        private long diamond;
        private boolean is_deposit;
        private boolean is_edit_gender;
        /**
         * Kept as a raw string; nothing here parses it into a date.
         */
        private String next_edit_nationality_dateline;
        private String bday;
        private String lang_native;
        private int rank_level_tag_ranking;
        private int rank_level_tag_id;
        /**
         * Returned by getUser_guard typed as LiveGuardianInfo and by the interface method getGuard
         * typed as IUserGuardian; both return this same object.
         */
        private LiveGuardianInfo user_guard;
        private String first_pay;
        private String first_pay_role;
        private long sum_today_fee;
        private int count_today_fee;
        /**
         * A UserRoleBean object, distinct from userRoleId below and from the outer class's int
         * user_role; none of them is derived from another.
         */
        private UserRoleBean user_role;
        /**
         * Amounts held as double, so a value such as 0.1 is stored only approximately; equality
         * checks or long running sums can drift.
         */
        private double usd_credits;
        private double rmb_credits;
        private boolean excellent;
        private long lastver;
        private boolean beautiful;
        private String sign;
        private String city;
        private String country;
        private String province;
        private int region_pay;
        /**
         * uid and uidx are separate ints; getUid and getUidx each satisfy IChatRoomUser by
         * returning their own field.
         */
        private int uid;
        private int uidx;
        /**
         * String companion to uidx with its own getter and setter; it is not computed from uidx.
         */
        private String uidxUrl;
        private String avatar;
        private String nickname;
        private int gender;
        private int age;
        private long credits;
        private long gold;
        private String hobby;
        private String culture;
        private String job;
        private long sum_credits;
        private long sum_gold;
        private int sum_follow;
        private int sum_friend;
        private int sum_fans;
        private UserFrameBean user_frame;
        private int new_deposit;

        /**
         * SettingsBean returned by the overriding getSetting; unrelated to the outer class's
         * ShareSetting-typed setting field.
         */
        private SettingsBean setting;

        /**
         * Stored and exposed by getUser_medal_list_new, but the IChatRoomUser method
         * getUser_Medal_list does not read it.
         */
        private List<String> user_medal_list_new;
        /**
         * Reuses the pack-list entry type nested in LiveModule.SelfBean, so a change to that type
         * also changes what this list holds.
         */
        private List<LiveModule.SelfBean.UserPackListBean> user_pack_list;

        private VideoListModule.ListBean user_certification_video;
        private boolean is_task_medal_3;

        private String lang_learning;

        /**
         * Two icon lists. getIco_list() picks one of them on every call according to the region
         * flag, so both must be set for the result to be non-null in either region.
         */
        private List<String> ico_list;
        private List<String> ico_outside_list;
        /**
         * Set and read only through its own accessors; nothing links it to user_role.getRole_id().
         */
        private int userRoleId;
        private UserNobleListModule.ListBean user_noble;

        /**
         * Interface getter that returns the stored user_noble, or null when none was set.
         */
        @Override
        public UserNobleListModule.ListBean getUser_noble() {
            return user_noble;
        }

        public void setUser_noble(UserNobleListModule.ListBean user_noble) {
            this.user_noble = user_noble;
        }

        public void setUserRoleId(int userRoleId) {
            this.userRoleId = userRoleId;
        }

        public int getUserRoleId() {
            return userRoleId;
        }
        private boolean is_agent;//是否推广员
        private boolean is_bd;//是否登记bd

        public void setIs_agent(boolean is_agent) {
            this.is_agent = is_agent;
        }

        public boolean isIs_agent() {
            return is_agent;
        }

        public void setIs_bd(boolean is_bd) {
            this.is_bd = is_bd;
        }

        public boolean isIs_bd() {
            return is_bd;
        }

        public List<String> getUser_medal_list_new() {
            return user_medal_list_new;
        }

        public void setUser_medal_list_new(List<String> user_medal_list_new) {
            this.user_medal_list_new = user_medal_list_new;
        }

        public List<LiveModule.SelfBean.UserPackListBean> getUser_pack_list() {
            return user_pack_list;
        }

        public void setUser_pack_list(List<LiveModule.SelfBean.UserPackListBean> user_pack_list) {
            this.user_pack_list = user_pack_list;
        }

        public VideoListModule.ListBean getUser_certification_video() {
            return user_certification_video;
        }

        public void setUser_certification_video(VideoListModule.ListBean user_certification_video) {
            this.user_certification_video = user_certification_video;
        }

        /**
         * This class has no setIs_deposit, so is_deposit cannot be changed through its accessors.
         */
        public boolean isIs_deposit() {
            return is_deposit;
        }

        private ConfigBean config;	// 款项设置
        /**
         * Null until setUser_logout is called.
         */
        private UserLogoutBean user_logout;

        private int sum_video;

        public void setSetting(SettingsBean setting) {
            this.setting = setting;
        }

        @Override
        public SettingsBean getSetting() {
            return setting;
        }

        public boolean isIs_task_medal_3() {
            return is_task_medal_3;
        }

        public void setIs_task_medal_3(boolean is_task_medal_3) {
            this.is_task_medal_3 = is_task_medal_3;
        }

        /**
         * Reads flag, which is declared below; the class has no setter for it.
         */
        public String getFlag() {
            return flag;
        }

        /**
         * The FamilyBean type serves three separate links: family, parent_family and apply_family.
         * They are independent objects, and any of them may be null.
         */
        private FamilyBean parent_family;
        private String flag;

        public int getSum_video() {
            return sum_video;
        }

        public void setSum_video(int sum_video) {
            this.sum_video = sum_video;
        }

        public int getRegion_pay() {
            return region_pay;
        }

        public void setRegion_pay(int region_pay) {
            this.region_pay = region_pay;
        }

        private UserFaceBean user_face;

        private boolean is_exclusive_nickname;

        /**
         * new_visit and sum_visit are separate counters; neither setter updates the other.
         */
        private int new_visit;
        private int sum_visit;

        /**
         * Exposed through getUser_chat_bg as LiveChatBgInfo and through getChat_bg as IUserChatBg;
         * both return this same object.
         */
        private LiveChatBgInfo user_chat_bg;

        private FamilyBean family;
        private String flag_circle;
        /**
         * Kept as an unparsed string.
         */
        private String regdate;

        private boolean is_password;
        /**
         * binding has a getter but no setter in this class; certification has both.
         */
        private BindingBean binding;
        private CertificationBean certification;

        private int parent_uid;
        private int sum_team;
        private int sum_moment;
        private int sum_commend;

        private GradeBean grade;
        /**
         * Each UserImageListBean entry can be parcelled on its own, but this class does not write
         * the list anywhere.
         */
        private List<UserImageListBean> user_image_list;
        private List<ExchangeListBean> exchange_list;
        private List<TaskInfo> task_list;
        private FamilyBean apply_family;
        /**
         * Null when none was set.
         */
        private RoomInfo user_party;
        private long dou;		// 门票

        public FamilyBean getApply_family() {
            return apply_family;
        }

        public void setApply_family(FamilyBean apply_family) {
            this.apply_family = apply_family;
        }

        public RoomInfo getUser_party() {
            return user_party;
        }

        public void setUser_party(RoomInfo user_party) {
            this.user_party = user_party;
        }

        public long getDou() {
            return dou;
        }

        public void setDou(long dou) {
            this.dou = dou;
        }

        /**
         * Interface getter for uidx.
         */
        @Override
        public int getUidx() {
            return uidx;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public String getUidxUrl() {
            return uidxUrl;
        }

        public void setUidxUrl(String uidxUrl) {
            this.uidxUrl = uidxUrl;
        }

        public int getParent_uid() {
            return parent_uid;
        }

        public void setParent_uid(int parent_uid) {
            this.parent_uid = parent_uid;
        }

        /**
         * No setter for binding exists in this class.
         */
        public BindingBean getBinding() {
            return binding;
        }

        public int getSum_visit() {
            return sum_visit;
        }

        public void setSum_visit(int sum_visit) {
            this.sum_visit = sum_visit;
        }

        public int getNew_visit() {
            return new_visit;
        }

        public void setNew_visit(int new_visit) {
            this.new_visit = new_visit;
        }

        @Override
        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
            this.is_exclusive_nickname = is_exclusive_nickname;
        }

        public FamilyBean getParent_family() {
            return parent_family;
        }

        public void setParent_family(FamilyBean parent_family) {
            this.parent_family = parent_family;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public boolean isIs_password() {
            return is_password;
        }

        public void setIs_password(boolean is_password) {
            this.is_password = is_password;
        }

        // 按地区选择的列表
        @Override
        public List<String> getIco_list() {
            // Queries the HPChatContextHelper singleton on each call instead of caching the
            // answer, so the result follows any change to its isAbroad flag. When the flag is true
            // it returns ico_outside_list, otherwise ico_list. There is no fallback: with ico_list
            // = [a] and ico_outside_list = null, an abroad user gets null, not [a].
            return HPChatContextHelper.getInstance().isAbroad() ? ico_outside_list : ico_list;
        }

        @Override
        public List<String> getIco_list(int type) {
            // Type 1 always returns ico_list whatever the region; any other value delegates to
            // getIco_list(). For example, abroad with type 1 gives ico_list, abroad with type 0 or
            // 2 gives ico_outside_list, and at home every type gives ico_list.
            return type == 1 ? ico_list : getIco_list();
        }

        public void setIco_list(List<String> ico_list) {
            this.ico_list = ico_list;
        }

        @Override
        public List<String> getIco_outside_list() {
            // Returns the outside list directly, with no region check.
            return ico_outside_list;
        }

        @Override
        public List<String> getUser_Medal_list(){
            // Always returns an empty list and ignores user_medal_list_new. Collections.emptyList
            // is immutable, so a caller that calls add on the result gets
            // UnsupportedOperationException.
            return Collections.emptyList();
        }

        public void setIco_outside_list(List<String> ico_outside_list) {
            this.ico_outside_list = ico_outside_list;
        }

        @Override
        public IUserGuardian getGuard() {
            // Returns user_guard typed as IUserGuardian; this compiles only because
            // LiveGuardianInfo is assignable to that interface.
            return user_guard;
        }

        public UserFaceBean getUser_face() {
            return user_face;
        }

        public void setUser_face(UserFaceBean user_face) {
            this.user_face = user_face;
        }

        public boolean isIs_edit_gender() {
            return is_edit_gender;
        }

        public void setIs_edit_gender(boolean is_edit_gender) {
            this.is_edit_gender = is_edit_gender;
        }

        public String getNext_edit_nationality_dateline() {
            return next_edit_nationality_dateline;
        }

        public void setNext_edit_nationality_dateline(String next_edit_nationality_dateline) {
            this.next_edit_nationality_dateline = next_edit_nationality_dateline;
        }

        public LiveChatBgInfo getUser_chat_bg() {
            return user_chat_bg;
        }

        public void setUser_chat_bg(LiveChatBgInfo user_chat_bg) {
            this.user_chat_bg = user_chat_bg;
        }

        /**
         * Interface getter; the UserFrameBean it returns implements IUserAvatarFrame.
         */
        @Override
        public UserFrameBean getUser_frame() {
            return user_frame;
        }

        public void setUser_frame(UserFrameBean user_frame) {
            this.user_frame = user_frame;
        }

        public String getLang_native() {
            return lang_native;
        }

        public void setLang_native(String lang_native) {
            this.lang_native = lang_native;
        }

        public String getLang_learning() {
            return lang_learning;
        }

        public void setLang_learning(String lang_learning) {
            this.lang_learning = lang_learning;
        }

        public FamilyBean getFamily() {
            return family;
        }

        public void setFamily(FamilyBean family) {
            this.family = family;
        }

        public int getRank_level_tag_ranking() {
            return rank_level_tag_ranking;
        }

        public void setRank_level_tag_ranking(int rank_level_tag_ranking) {
            this.rank_level_tag_ranking = rank_level_tag_ranking;
        }

        public int getRank_level_tag_id() {
            return rank_level_tag_id;
        }

        public void setRank_level_tag_id(int rank_level_tag_id) {
            this.rank_level_tag_id = rank_level_tag_id;
        }

        public long getSum_today_fee() {
            return sum_today_fee;
        }

        public void setSum_today_fee(long sum_today_fee) {
            this.sum_today_fee = sum_today_fee;
        }

        public int getCount_today_fee() {
            return count_today_fee;
        }

        public void setCount_today_fee(int count_today_fee) {
            this.count_today_fee = count_today_fee;
        }

        @Override
        public String getFan_lamp_name() {
            // Always an empty string, never null, so callers can use it without a null check.
            return "";
        }

        public String getBday() {
            return bday;
        }

        public void setBday(String bday) {
            this.bday = bday;
        }

        public LiveGuardianInfo getUser_guard() {
            return user_guard;
        }

        public void setUser_guard(LiveGuardianInfo user_guard) {
            this.user_guard = user_guard;
        }

        public String getFirst_pay() {
            return first_pay;
        }

        public void setFirst_pay(String first_pay) {
            this.first_pay = first_pay;
        }

        public String getFirst_pay_role() {
            return first_pay_role;
        }

        public void setFirst_pay_role(String first_pay_role) {
            this.first_pay_role = first_pay_role;
        }

        public int getSum_fans() {
            return sum_fans;
        }

        public void setSum_fans(int sum_fans) {
            this.sum_fans = sum_fans;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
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

        public String getJob() {
            return job;
        }

        public boolean isExcellent() {
            return excellent;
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

        public long getDiamond() {
            return diamond;
        }

        public void setDiamond(long diamond) {
            this.diamond = diamond;
        }

        public double getRmb_credits() {
            return rmb_credits;
        }

        public void setRmb_credits(double rmb_credits) {
            this.rmb_credits = rmb_credits;
        }

        public double getUsd_credits() {
            return usd_credits;
        }

        public void setUsd_credits(double usd_credits) {
            this.usd_credits = usd_credits;
        }

        @Override
        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        @Override
        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSum_team() {
            return sum_team;
        }

        public void setSum_team(int sum_team) {
            this.sum_team = sum_team;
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

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public long getSum_gold() {
            return sum_gold;
        }

        public long getSum_credits() {
            return sum_credits;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }

        @Override
        public long getScore() {
            // Always 0; unrelated to BindingBean.score, which holds its own stored value.
            return 0;
        }

        @Override
        public String getIco() {
            // Always null, so interface callers that read getIco must handle null; this user's
            // icons are held in the lists returned by getIco_list.
            return null;
        }

        @Override
        public IUserRole getRole() {
            // Always null, even when user_role holds a UserRoleBean; getUser_role is the way to
            // reach the stored role.
            return null;
        }

        @Override
        public IUserChatBg getChat_bg() {
            // Returns the same user_chat_bg object as getUser_chat_bg.
            return user_chat_bg;
        }

        @Override
        public long getGold() {
            return gold;
        }

        @Override
        public void setGold(long gold) {
            // setGold is part of the interface, so code holding only the IChatRoomUser type can
            // overwrite the gold balance; no range or sign check is made.
            this.gold = gold;
        }

        public int getNew_deposit() {
            return new_deposit;
        }

        public void setNew_deposit(int new_deposit) {
            this.new_deposit = new_deposit;
        }

        public void setSum_gold(long sum_gold) {
            // Does not touch gold; sum_gold and gold are stored separately.
            this.sum_gold = sum_gold;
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

        public int getSum_follow() {
            return sum_follow;
        }

        public void setSum_follow(int sum_follow) {
            this.sum_follow = sum_follow;
        }

        public int getSum_friend() {
            return sum_friend;
        }

        public void setSum_friend(int sum_friend) {
            this.sum_friend = sum_friend;
        }

        @Override
        public GradeBean getGrade() {
            return grade;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        public List<UserImageListBean> getUser_image_list() {
            return user_image_list;
        }

        public void setUser_image_list(List<UserImageListBean> user_image_list) {
            this.user_image_list = user_image_list;
        }

        public List<ExchangeListBean> getExchange_list() {
            return exchange_list;
        }

        public void setExchange_list(List<ExchangeListBean> exchange_list) {
            this.exchange_list = exchange_list;
        }

        public CertificationBean getCertification() {
            return certification;
        }

        public void setCertification(CertificationBean certification) {
            this.certification = certification;
        }

        public List<TaskInfo> getTask_list() {
            return task_list;
        }

        public void setTask_list(List<TaskInfo> task_list) {
            this.task_list = task_list;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public UserLogoutBean getUser_logout() {
            return user_logout;
        }

        public void setUser_logout(UserLogoutBean user_logout) {
            this.user_logout = user_logout;
        }

        public UserRoleBean getUser_role() {
            return user_role;
        }

        public void setUser_role(UserRoleBean user_role) {
            this.user_role = user_role;
        }

        @Override
        public int compareTo(IChatRoomUser o) {
            // Always 0, so this user reports a tie with every other IChatRoomUser, whatever its
            // uid, in any comparison made through this instance.
            return 0;
        }

        @Override
        public int getFan_level() {
            // Fan level and fan level type are fixed at 0; neither has a backing field.
            return 0;
        }

        @Override
        public int getFan_level_type() {
            return 0;
        }

        /**
         * Role assignment record: the uid and role_id it applies to, expire and dateline as
         * unparsed strings, and the role details in a nested RoleBean.
         */
        public static class UserRoleBean {

            private int uid;
            /**
             * Stored separately from role.getId(); nothing here checks that the two match.
             */
            private int role_id;
            private String expire;
            private String dateline;
            /**
             * Null until setRole is called.
             */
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

            /**
             * Returned exactly as stored; no expiry comparison happens in this class.
             */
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
             * Role details: display fields (ico, name, background) plus boolean feature switches
             * and int settings such as pair_from, pair_to, translate and moment_video, none of
             * which are range-checked.
             */
            public static class RoleBean {

                private int id;
                private String ico;
                private String name;
                private boolean is_chat_video;
                private boolean is_disturb;
                private boolean is_stealthy;
                private boolean is_search_location;
                private boolean is_search_gender;
                private boolean is_search_nationality;
                private boolean is_car;
                /**
                 * pair_from and pair_to are independent ints; nothing enforces pair_from <=
                 * pair_to.
                 */
                private int pair_from;
                private int pair_to;
                /**
                 * An int rather than a boolean, so it can hold more than two states; this class
                 * does not interpret its values.
                 */
                private int translate;
                private boolean is_badge;
                private boolean is_moment_comment_del;
                private int moment_video;
                private boolean is_pair_list;
                private String background;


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
         * Three string fields with getters and setters; no dates are parsed and no mobile format
         * is checked here.
         */
        public static class UserLogoutBean {

            private String mobile;
            private String dateline;
            private String expire;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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
        }

        /**
         * Configuration values attached to the profile; all four fields have both a getter and a
         * setter.
         */
        public static class ConfigBean {

            private boolean is_cryptopay;
            /**
             * An int amount with no range check; 0 when never set.
             */
            private int live_danmu_gold;
            private boolean is_exchange_1_certification; // 是否认证用户
            private int exchange_1_limit; // 兑换钻石限制

            public boolean isIs_exchange_1_certification() {
                return is_exchange_1_certification;
            }

            public void setIs_exchange_1_certification(boolean is_exchange_1_certification) {
                this.is_exchange_1_certification = is_exchange_1_certification;
            }

            public boolean isIs_cryptopay() {
                return is_cryptopay;
            }

            public void setIs_cryptopay(boolean is_cryptopay) {
                this.is_cryptopay = is_cryptopay;
            }

            public int getLive_danmu_gold() {
                return live_danmu_gold;
            }

            public void setLive_danmu_gold(int live_danmu_gold) {
                this.live_danmu_gold = live_danmu_gold;
            }

            public int getExchange_1_limit() {
                return exchange_1_limit;
            }

            public void setExchange_1_limit(int exchange_1_limit) {
                this.exchange_1_limit = exchange_1_limit;
            }
        }

        /**
         * Declares only getters, so none of its fields can be changed through its own methods.
         */
        public static class CertificationBean {

            private int uid;
            /**
             * status and type are plain ints; this class does not interpret their values.
             */
            private int status;
            private int type;
            /**
             * Three image strings kept as separate fields rather than a list.
             */
            private String image_1;
            private String image_2;
            private String image_3;
            private String idcard;
            private String name;
            private String citizenship;

            public int getUid() {
                return uid;
            }


            public int getStatus() {
                return status;
            }


            public int getType() {
                return type;
            }


            public String getImage_1() {
                return image_1;
            }


            public String getImage_2() {
                return image_2;
            }


            public String getImage_3() {
                return image_3;
            }


            public String getIdcard() {
                return idcard;
            }

            public String getName() {
                return name;
            }


            public String getCitizenship() {
                return citizenship;
            }


        }

        /**
         * One exchange option pairing a credits amount with a gold amount; displayorder is stored,
         * but this class sorts nothing.
         */
        public static class ExchangeListBean {

            private int id;
            private long credits;
            private long gold;
            private int displayorder;
            private int type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getCredits() {
                return credits;
            }

            public void setCredits(long credits) {
                this.credits = credits;
            }

            public long getGold() {
                return gold;
            }

            public void setGold(long gold) {
                this.gold = gold;
            }

            public int getDisplayorder() {
                return displayorder;
            }

            public void setDisplayorder(int displayorder) {
                this.displayorder = displayorder;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Image entry that can be written to an Android Parcel. Only id, uid, image, is_avatar and
         * dateline cross the parcel; isLocalRes, resId and status do not.
         */
        public static class UserImageListBean implements Parcelable {

            /**
             * isLocalRes and resId are not parcelled, so after a round trip they come back as
             * false and 0 even if they were set.
             */
            private boolean isLocalRes;
            private int resId;
            private int id;
            private int uid;
            private String image;
            private boolean is_avatar;
            private String dateline;
            /**
             * status is also left out of writeToParcel, so an unparcelled copy always has status
             * 0.
             */
            private int status;

            public boolean isLocalRes() {
                return isLocalRes;
            }

            /**
             * Named setLocalRes to match the isLocalRes getter, while the field keeps its "is"
             * prefix.
             */
            public void setLocalRes(boolean localRes) {
                isLocalRes = localRes;
            }

            public int getResId() {
                return resId;
            }

            public void setResId(int resId) {
                this.resId = resId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public boolean isIs_avatar() {
                return is_avatar;
            }

            public void setIs_avatar(boolean is_avatar) {
                this.is_avatar = is_avatar;
            }

            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            @Override
            public int describeContents() {
                // 0 declares that the parcel contains no special objects such as file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order is id, uid, image, is_avatar, dateline, and the Parcel constructor
                // must read in exactly that order. Adding a field means writing and reading it at
                // the same position in both methods; otherwise every later value shifts.
                dest.writeInt(this.id);
                dest.writeInt(this.uid);
                dest.writeString(this.image);
                // The boolean crosses as a byte: true becomes 1 and false becomes 0.
                dest.writeByte(this.is_avatar ? (byte) 1 : (byte) 0);
                dest.writeString(this.dateline);
            }

            /**
             * Leaves every field at its default; it is separate from the Parcel constructor used
             * when unparcelling.
             */
            public UserImageListBean() {
            }

            /**
             * Reads values in the order writeToParcel wrote them; the fields it skips keep their
             * defaults.
             */
            protected UserImageListBean(Parcel in) {
                this.id = in.readInt();
                this.uid = in.readInt();
                this.image = in.readString();
                // Any non-zero byte reads back as true, so the 1 written for true round-trips to
                // true and the 0 to false.
                this.is_avatar = in.readByte() != 0;
                this.dateline = in.readString();
            }

            /**
             * Android looks up a static field named CREATOR to rebuild Parcelable objects, so this
             * name and its public static final modifiers are required.
             */
            public static final Parcelable.Creator<UserImageListBean> CREATOR = new Parcelable.Creator<UserImageListBean>() {
                @Override
                public UserImageListBean createFromParcel(Parcel source) {
                    // Delegates to the protected Parcel constructor.
                    return new UserImageListBean(source);
                }

                @Override
                public UserImageListBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size for the framework to fill.
                    return new UserImageListBean[size];
                }
            };
        }

        /**
         * Grade data exposed through IUserGrade. Every value is stored as received; getProgress
         * returns the stored progress rather than computing it from exp and next.
         */
        public static class GradeBean implements IUserGrade {

            private int id;
            private String name;
            /**
             * exp, next and upgrade are longs, and no relation between them is enforced.
             */
            private long exp;
            private long next;
            private int ranking;
            private String ranking_ico;
            private String ranking_bg;
            private String bg_color_from;
            private String bg_color_to;
            private String border_color;
            private long upgrade;
            private String image;
            private String color;
            private int lv;
            /**
             * A stored float, not derived; nothing keeps it consistent with exp and next.
             */
            private float progress;


            /**
             * setLv is marked as an interface override, unlike the other setters in this class.
             */
            @Override
            public int getLv() {
                return lv;
            }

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
        }

        /**
         * Family record used for SelfBean's family, parent_family and apply_family links; apply
         * holds a nested ApplyBean that may be null.
         */
        public static class FamilyBean {

            private int id;
            /**
             * id and idx are separate ints; neither is derived from the other.
             */
            private int idx;
            private int uid;
            private boolean is_bale;
            private int level;
            private String name;
            private String notice;
            private String avatar;
            private int sum_fans;
            private int sum_live;
            private int status;
            private ApplyBean apply;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIdx() {
                return idx;
            }

            public void setIdx(int idx) {
                this.idx = idx;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public boolean isIs_bale() {
                return is_bale;
            }

            public void setIs_bale(boolean is_bale) {
                this.is_bale = is_bale;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getSum_fans() {
                return sum_fans;
            }

            public void setSum_fans(int sum_fans) {
                this.sum_fans = sum_fans;
            }

            public int getSum_live() {
                return sum_live;
            }

            public void setSum_live(int sum_live) {
                this.sum_live = sum_live;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public ApplyBean getApply() {
                return apply;
            }

            public void setApply(ApplyBean apply) {
                this.apply = apply;
            }

            /**
             * Application record inside a family: applicant uid, truename, gender and cancel flag,
             * with dateline as an unparsed string and type and status as plain ints.
             */
            public static class ApplyBean {

                private int id;
                private int uid;
                private String truename;
                private boolean is_cancel;
                private int gender;
                private String dateline;
                private int type;
                private int status;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public String getTruename() {
                    return truename;
                }

                public void setTruename(String truename) {
                    this.truename = truename;
                }

                public boolean isIs_cancel() {
                    return is_cancel;
                }

                public void setIs_cancel(boolean is_cancel) {
                    this.is_cancel = is_cancel;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public String getDateline() {
                    return dateline;
                }

                public void setDateline(String dateline) {
                    this.dateline = dateline;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }
        }

        /**
         * Plain record of name, idcard, bday, gender and an is_adult flag; is_adult is stored, not
         * computed from bday.
         */
        public static class UserFaceBean {

            private int uid;
            private String name;
            private String idcard;
            private String bday;
            private int gender;
            private boolean is_adult;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIdcard() {
                return idcard;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }

            public String getBday() {
                return bday;
            }

            public void setBday(String bday) {
                this.bday = bday;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public boolean isIs_adult() {
                return is_adult;
            }

            public void setIs_adult(boolean is_adult) {
                this.is_adult = is_adult;
            }
        }

        /**
         * Holds a single FrameBean and exposes it through IUserAvatarFrame; the frame may be null,
         * so callers of getFrame must check it before reading.
         */
        public static class UserFrameBean implements IUserAvatarFrame {

            private FrameBean frame;

            @Override
            public FrameBean getFrame() {
                return frame;
            }

            public void setFrame(FrameBean frame) {
                this.frame = frame;
            }

            /**
             * Frame data whose id, image and webp getters are marked as IAvatarFrame overrides;
             * the card_ accessors carry no such mark.
             */
            public static class FrameBean implements IAvatarFrame {

                private int id;
                private String image;
                /**
                 * image and webp are stored separately; nothing here chooses between them.
                 */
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
         * User settings exposed through IUserSetting; among its methods only isIs_mysterious is
         * marked as an interface override. Its fields are declared in several places through the
         * class, which does not change how they behave.
         */
        public static class SettingsBean implements IUserSetting {

            private boolean is_live_mike_invite_by_all;
            private boolean is_live_mike_invite_by_friend;
            /**
             * uid and is_city have getters but no setters in this class.
             */
            private int uid;
            private boolean is_gift_live_msg;
            private boolean is_gift_room;
            private boolean is_city;
            private boolean is_mysterious;
            private boolean is_rank;
            private boolean is_rank_live_live;
            private boolean is_rank_live_user;
            private boolean is_gift_live_vfx;
            private boolean is_gift_sound;
            private boolean is_gift_shock;
            private boolean is_live_voice_open;
            private boolean is_disturb;
            private boolean is_stealthy;

            public boolean isIs_live_mike_invite_by_all() {
                return is_live_mike_invite_by_all;
            }

            public void setIs_live_mike_invite_by_all(boolean is_live_mike_invite_by_all) {
                this.is_live_mike_invite_by_all = is_live_mike_invite_by_all;
            }

            public boolean isIs_live_mike_invite_by_friend() {
                return is_live_mike_invite_by_friend;
            }

            public void setIs_live_mike_invite_by_friend(boolean is_live_mike_invite_by_friend) {
                this.is_live_mike_invite_by_friend = is_live_mike_invite_by_friend;
            }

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


            @Override
            public boolean isIs_mysterious() {
                return is_mysterious;
            }

            public void setIs_mysterious(boolean is_mysterious) {
                this.is_mysterious = is_mysterious;
            }

            public boolean isIs_gift_live_msg() {
                return is_gift_live_msg;
            }

            public void setIs_gift_live_msg(boolean is_gift_live_msg) {
                this.is_gift_live_msg = is_gift_live_msg;
            }

            public boolean isIs_gift_live_vfx() {
                return is_gift_live_vfx;
            }

            public void setIs_gift_live_vfx(boolean is_gift_live_vfx) {
                this.is_gift_live_vfx = is_gift_live_vfx;
            }

            public boolean isIs_gift_room() {
                return is_gift_room;
            }

            public void setIs_gift_room(boolean is_gift_room) {
                this.is_gift_room = is_gift_room;
            }

            public boolean isIs_live_voice_open() {
                return is_live_voice_open;
            }

            public void setIs_live_voice_open(boolean is_live_voice_open) {
                this.is_live_voice_open = is_live_voice_open;
            }

            public boolean isIs_live_voice_freedom() {
                return is_live_voice_freedom;
            }

            public void setIs_live_voice_freedom(boolean is_live_voice_freedom) {
                this.is_live_voice_freedom = is_live_voice_freedom;
            }

            /**
             * Declared after the accessors that use it, which Java allows for fields.
             */
            private boolean is_live_voice_freedom;

            public boolean isIs_rank() {
                return is_rank;
            }

            public void setIs_rank(boolean is_rank) {
                this.is_rank = is_rank;
            }

            public boolean isIs_rank_live_live() {
                return is_rank_live_live;
            }

            public void setIs_rank_live_live(boolean is_rank_live_live) {
                this.is_rank_live_live = is_rank_live_live;
            }

            public boolean isIs_rank_live_user() {
                return is_rank_live_user;
            }

            public void setIs_rank_live_user(boolean is_rank_live_user) {
                this.is_rank_live_user = is_rank_live_user;
            }

            public boolean isIs_live_connect_invite() {
                return is_live_connect_invite;
            }

            public void setIs_live_connect_invite(boolean is_live_connect_invite) {
                this.is_live_connect_invite = is_live_connect_invite;
            }

            public boolean isIs_live_connect_invite_follow() {
                return is_live_connect_invite_follow;
            }

            public void setIs_live_connect_invite_follow(boolean is_live_connect_invite_follow) {
                this.is_live_connect_invite_follow = is_live_connect_invite_follow;
            }

            public boolean isIs_live_connect_invite_multi() {
                return is_live_connect_invite_multi;
            }

            public void setIs_live_connect_invite_multi(boolean is_live_connect_invite_multi) {
                this.is_live_connect_invite_multi = is_live_connect_invite_multi;
            }

            /**
             * Three connect-invite switches stored independently; setting one never changes the
             * others.
             */
            private boolean is_live_connect_invite;
            private boolean is_live_connect_invite_follow;
            private boolean is_live_connect_invite_multi;

            public boolean isIs_rank_level() {
                return is_rank_level;
            }

            public void setIs_rank_level(boolean is_rank_level) {
                this.is_rank_level = is_rank_level;
            }

            private boolean is_rank_level;

            public boolean isIs_pair() {
                return is_pair;
            }

            public void setIs_pair(boolean is_pair) {
                this.is_pair = is_pair;
            }

            public boolean isIs_live_multi_open() {
                return is_live_multi_open;
            }

            public void setIs_live_multi_open(boolean is_live_multi_open) {
                this.is_live_multi_open = is_live_multi_open;
            }

            public boolean isIs_live_multi_freedom() {
                return is_live_multi_freedom;
            }

            public void setIs_live_multi_freedom(boolean is_live_multi_freedom) {
                this.is_live_multi_freedom = is_live_multi_freedom;
            }

            public boolean isIs_live_multi_video() {
                return is_live_multi_video;
            }

            public void setIs_live_multi_video(boolean is_live_multi_video) {
                this.is_live_multi_video = is_live_multi_video;
            }

            public boolean isIs_live_multi_video_open() {
                return is_live_multi_video_open;
            }

            public void setIs_live_multi_video_open(boolean is_live_multi_video_open) {
                this.is_live_multi_video_open = is_live_multi_video_open;
            }

            /**
             * The pair and multi-live switches are separate booleans; nothing here enforces that,
             * for example, is_live_multi_video_open implies is_live_multi_video.
             */
            private boolean is_pair;
            private boolean is_live_multi_open;
            private boolean is_live_multi_freedom;
            private boolean is_live_multi_video;
            private boolean is_live_multi_video_open;

            public boolean isIs_live_mike_invite_auto() {
                return is_live_mike_invite_auto;
            }

            public void setIs_live_mike_invite_auto(boolean is_live_mike_invite_auto) {
                this.is_live_mike_invite_auto = is_live_mike_invite_auto;
            }

            /**
             * RoleBean also has is_disturb and is_stealthy; those are separate fields, and nothing
             * keeps the two sets in step.
             */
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

            private boolean is_live_mike_invite_auto; //是否开启此权限

        }

        /**
         * Account binding data exposed through IUserBind: booleans for idcard, mobile, email and
         * video certification, several score fields, and the bound mobile, zone and email strings.
         */
        public static class BindingBean implements IUserBind {

            private boolean is_certification_video;
            /**
             * Five score fields plus score_video are stored as received; score is not summed from
             * the parts here.
             */
            private int score;
            private int score_tip;
            private int score_idcard;
            private int score_mobile;
            private int score_email;
            private boolean is_mobile;
            private boolean is_email;
            private boolean is_idcard;
            /**
             * Only score_video and is_certification_video have setters, so the other fields cannot
             * be changed through this class's methods.
             */
            private String mobile;
            private String zone;
            private String email;
            private int score_video;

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

            public String getEmail() {
                return email;
            }

            public int getScore_video() {
                return score_video;
            }

            public void setScore_video(int score_video) {
                this.score_video = score_video;
            }

            @Override
            public boolean isIs_certification_video() {
                return is_certification_video;
            }

            public void setIs_certification_video(boolean is_certification_video) {
                this.is_certification_video = is_certification_video;
            }
        }
    }

}
