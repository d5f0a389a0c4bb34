/*
 * Holds a nested data structure: the top-level object carries a result code and message, the
 * is_black and is_disturb flags, an InfoBean profile, a SelfBean user record, a gift list and a
 * list of emoticon tags. Nested bean classes mirror each nested object. Apart from getGift_list
 * and the IChatRoomUser methods of SelfBean, every getter returns its field as stored, and every
 * setter stores its argument as given, null included. SelfBean also adapts to IChatRoomUser,
 * answering most of that interface's extra methods with fixed null, zero or empty results rather
 * than with stored data.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;

import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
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
 * Top-level container: ret, msg and two flags sit beside four nested parts. Field names use
 * snake_case, and the accessor names are built from them literally, so is_black gets isIs_black
 * and setIs_black. Renaming a field without also renaming its accessors breaks that pairing.
 */
public class UserChatModule extends ErrorModule{

    /**
     * Integer result code stored as received. Nothing in this class reads or interprets its value,
     * and it stays 0 until set.
     */
    private int ret;
    /**
     * Message text that sits beside ret. It is null until set, and nothing here checks it against
     * ret.
     */
    private String msg;
    /**
     * A boolean field defaults to false, so a value that was never set reads the same as an
     * explicit false.
     */
    private boolean is_black;
    private InfoBean info;
    /**
     * Separate from SettingsBean.is_disturb and from both RoleBean.is_disturb fields. Nothing here
     * keeps these values in step, so each must be read from the object it belongs to.
     */
    private boolean is_disturb;
    private SelfBean self;
    /**
     * Stored with the concrete GiftListBean element type. getGift_list hands it out as ILiveGift
     * items instead.
     */
    private List<GiftListBean> gift_list;
    /**
     * Its getter returns this same reference, so changes a caller makes to the returned list show
     * up here too.
     */
    private List<EmoticonTagListBean> emoticon_tag_list;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isIs_black() {
        return is_black;
    }

    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    /**
     * Returns the stored InfoBean itself, or null until setInfo is called. Changes made through it
     * affect this object.
     */
    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public boolean isIs_disturb() {
        return is_disturb;
    }

    public void setIs_disturb(boolean is_disturb) {
        this.is_disturb = is_disturb;
    }

    /**
     * Returns the stored SelfBean itself, or null until setSelf is called. It is a different type
     * from InfoBean, and its values are not copied into info.
     */
    public SelfBean getSelf() {
        return self;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    /**
     * Builds the result by passing the stored list to IListCreateUtils.createList. The setter
     * takes List<GiftListBean> while this getter yields List<ILiveGift>. How a null field is
     * handled is decided inside createList, not here.
     */
    public List<ILiveGift> getGift_list() {
        return IListCreateUtils.createList(gift_list);
    }

    /**
     * Stores the given reference unchanged. Later reads go through getGift_list's conversion
     * rather than returning this list directly.
     */
    public void setGift_list(List<GiftListBean> gift_list) {
        this.gift_list = gift_list;
    }

    /**
     * Returns the stored reference itself, or null when it was never set.
     */
    public List<EmoticonTagListBean> getEmoticon_tag_list() {
        return emoticon_tag_list;
    }

    public void setEmoticon_tag_list(List<EmoticonTagListBean> emoticon_tag_list) {
        this.emoticon_tag_list = emoticon_tag_list;
    }


    /**
     * Profile data for one user. Nested type names shadow the outer ones here: inside InfoBean,
     * GradeBean means InfoBean.GradeBean and UserRoleBean means UserChatModule.UserRoleBean, not
     * the SelfBean versions. So a grade or role object taken from SelfBean cannot be assigned to
     * grade or user_role.
     */
    public static class InfoBean{

        /**
         * Held as an int, as in SelfBean, so values above Integer.MAX_VALUE cannot be stored.
         */
        private int uid;
        private int uidx;
        private int parent_uid;
        private String avatar;
        private String nickname;
        private int gender;
        private int age;
        /**
         * sum_credits and sum_gold are long, while the follow, fans, friend, moment and commend
         * counts are int. Keep the setter argument types matched to the field types when changing
         * either.
         */
        private long sum_credits;
        private long sum_gold;
        private int sum_follow;
        private int sum_fans;
        private int sum_friend;
        private int sum_moment;
        private int sum_commend;
        private String country;
        private String province;
        private String city;
        private String sign;
        private boolean excellent;
        private int lastver;
        private boolean beautiful;
        private String culture;
        private String flag;
        private String flag_circle;
        /**
         * bday, regdate and local_time are plain strings. Nothing here parses them or checks their
         * format.
         */
        private String bday;
        private String hobby;
        private String lang_learning;
        private String lang_native;
        private String nationality;
        private String job;
        /**
         * Stored as a plain int, with no unit attached and no range check.
         */
        private int timezone;
        private String regdate;
        /**
         * Resolves to InfoBean.GradeBean, whose progress is a double. It is not
         * SelfBean.GradeBean, which uses a float progress and implements IUserGrade.
         */
        private GradeBean grade;
        private String local_time;
        private boolean is_authenticate;
        /**
         * Typed as InfoBean.SettingsBean. It is unrelated to SelfBean.getSetting, which returns
         * IUserSetting and is always null.
         */
        private SettingsBean setting;
        /**
         * Resolves to UserChatModule.UserRoleBean, whose role field in turn uses UserSelfModule's
         * RoleBean type.
         */
        private UserRoleBean user_role;
        /**
         * Returned by reference from getUser_image_list, and null until set.
         */
        private List<UserImageListBean> user_image_list;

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

        /**
         * Returns the stored SettingsBean itself, so flipping its flags through the returned
         * object changes this profile's settings too.
         */
        public SettingsBean getSetting() {
            return setting;
        }

        public void setSetting(SettingsBean setting) {
            this.setting = setting;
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

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        /**
         * Returns the stored UserChatModule.UserRoleBean, or null when it was never set.
         */
        public UserRoleBean getUser_role() {
            return user_role;
        }

        public void setUser_role(UserRoleBean user_role) {
            this.user_role = user_role;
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

        public String getBday() {
            return bday;
        }

        public void setBday(String bday) {
            this.bday = bday;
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

        public int getTimezone() {
            return timezone;
        }

        public void setTimezone(int timezone) {
            this.timezone = timezone;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        public String getLocal_time() {
            return local_time;
        }

        public void setLocal_time(String local_time) {
            this.local_time = local_time;
        }

        public boolean isIs_authenticate() {
            return is_authenticate;
        }

        public void setIs_authenticate(boolean is_authenticate) {
            this.is_authenticate = is_authenticate;
        }

        public List<UserImageListBean> getUser_image_list() {
            return user_image_list;
        }

        public void setUser_image_list(List<UserImageListBean> user_image_list) {
            this.user_image_list = user_image_list;
        }

        /**
         * Holds uid and a set of switch flags. uid and is_city have getters but no setters, so
         * ordinary code cannot change them once the object is filled. Each other flag can be
         * flipped with its setter, and every boolean defaults to false.
         */
        public static class SettingsBean{

            /**
             * There is no setter. Nothing here checks that this value equals the enclosing
             * InfoBean's uid.
             */
            private int uid;
            /*直播倾听*/
            private boolean is_live_mike_invite_auto;
            /*勿惊扰*/
            private boolean is_disturb;
            /*我在哪里*/
            private boolean is_city;
            /*隐身*/
            private boolean is_stealthy;

            /*直播礼物震屏*/
            private boolean is_gift_shock;
            /*直播礼物动画音效*/
            private boolean is_gift_sound;

            public int getUid() {
                return uid;
            }

            /**
             * The only accessor for is_city, since no matching setter exists.
             */
            public boolean isIs_city() {
                return is_city;
            }

            public boolean isIs_gift_shock() {
                return is_gift_shock;
            }

            /**
             * Changes only this in-memory flag. Nothing in this class notifies other objects of
             * the change.
             */
            public void setIs_gift_shock(boolean is_gift_shock) {
                this.is_gift_shock = is_gift_shock;
            }

            public boolean isIs_gift_sound() {
                return is_gift_sound;
            }

            public void setIs_gift_sound(boolean is_gift_sound) {
                this.is_gift_sound = is_gift_sound;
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
        }


        /**
         * Level record for the profile, with progress held as a double. The values are
         * independent: nothing derives progress from exp, next or upgrade, so setting one leaves
         * the others as they were.
         */
        public static class GradeBean{

            /**
             * lv and id are separate ints with separate setters, and nothing ties one to the
             * other.
             */
            private int lv;
            private int id;
            private String name;
            /**
             * exp, next and upgrade are long, so they can pass the int range without overflowing.
             */
            private long exp;
            private long next;
            private long upgrade;
            /**
             * color and image are raw strings that are returned exactly as set, with no parsing.
             */
            private String color;
            private String image;
            /**
             * Stored as given, not computed. For example, exp 50 with next 100 does not make
             * progress 0.5 unless 0.5 is set explicitly.
             */
            private double progress;


            public int getLv() {
                return lv;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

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

            public long getExp() {
                return exp;
            }

            public void setExp(long exp) {
                this.exp = exp;
            }

            public long getNext() {
                return next;
            }

            public void setNext(long next) {
                this.next = next;
            }

            public long getUpgrade() {
                return upgrade;
            }

            public void setUpgrade(long upgrade) {
                this.upgrade = upgrade;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public double getProgress() {
                return progress;
            }

            public void setProgress(double progress) {
                this.progress = progress;
            }
        }

        /**
         * Pairs a uid with one boolean flag. Both default to 0 and false when unset.
         */
        public static class UserStateBean{

            private int uid;
            private boolean is_netease;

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
         * Distinct from SelfBean.BindingBean. This one has setters for every field, but it has no
         * is_certification_video and does not implement IUserBind, so it cannot be passed where an
         * IUserBind is required.
         */
        public static class BindingBean{

            /**
             * zone and mobile are separate strings, and nothing here joins or validates them.
             */
            private String zone;
            private String mobile;
            private String email;
            /**
             * Each is_ flag is independent of whether the matching string holds text. For example,
             * is_mobile can be false while mobile is set.
             */
            private boolean is_idcard;
            private boolean is_mobile;
            private boolean is_email;
            /**
             * score and the four score_ fields are separate ints. Nothing sums score_idcard,
             * score_mobile and score_email into score, so parts of 10, 20 and 30 need not give a
             * score of 60.
             */
            private int score;
            private int score_tip;
            private int score_idcard;
            private int score_mobile;
            private int score_email;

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

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public boolean isIs_idcard() {
                return is_idcard;
            }

            public void setIs_idcard(boolean is_idcard) {
                this.is_idcard = is_idcard;
            }

            public boolean isIs_mobile() {
                return is_mobile;
            }

            public void setIs_mobile(boolean is_mobile) {
                this.is_mobile = is_mobile;
            }

            public boolean isIs_email() {
                return is_email;
            }

            public void setIs_email(boolean is_email) {
                this.is_email = is_email;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getScore_tip() {
                return score_tip;
            }

            public void setScore_tip(int score_tip) {
                this.score_tip = score_tip;
            }

            public int getScore_idcard() {
                return score_idcard;
            }

            public void setScore_idcard(int score_idcard) {
                this.score_idcard = score_idcard;
            }

            public int getScore_mobile() {
                return score_mobile;
            }

            public void setScore_mobile(int score_mobile) {
                this.score_mobile = score_mobile;
            }

            public int getScore_email() {
                return score_email;
            }

            public void setScore_email(int score_email) {
                this.score_email = score_email;
            }
        }

        /**
         * Identity record with two image strings and two int codes. type and status are stored as
         * given, with no range check.
         */
        public static class CertificationBean{

            private int uid;
            private String name;
            private int type;
            private int status;
            /**
             * image_1 and image_2 are independent strings, and either may stay null.
             */
            private String image_1;
            private String image_2;
            private String idcard;
            private String citizenship;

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

            public String getImage_1() {
                return image_1;
            }

            public void setImage_1(String image_1) {
                this.image_1 = image_1;
            }

            public String getImage_2() {
                return image_2;
            }

            public void setImage_2(String image_2) {
                this.image_2 = image_2;
            }

            public String getIdcard() {
                return idcard;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }

            public String getCitizenship() {
                return citizenship;
            }

            public void setCitizenship(String citizenship) {
                this.citizenship = citizenship;
            }
        }


    }


    /**
     * Fuller user record that also serves as an IChatRoomUser. Besides plain getters and setters,
     * it answers that interface's extra methods with fixed results: null for role, guard, noble,
     * frame, setting, chat background and outside icons; 0 for fan levels and compareTo; an empty
     * string for the lamp name; and an immutable empty list for medals. Callers working through
     * IChatRoomUser must handle those nulls.
     */
    public static class SelfBean implements IChatRoomUser {

        /**
         * Held as an int, like InfoBean.uid. Nothing checks that the two hold the same value.
         */
        private int uid;
        private int uidx;
        private int parent_uid;
        private int family_id;
        private String zone;
        private String mobile;
        private String avatar;
        private String nickname;
        private int gender;
        private boolean is_exclusive_nickname;
        private int age;
        /**
         * credits, score and gold are long. rmb_credits is a double, so it can hold fractions but
         * is subject to floating-point rounding.
         */
        private long credits;
        private int status;
        /**
         * Resolves to SelfBean.UserRoleBean, whose RoleBean carries is_chat_video and ico in
         * addition to the fields of the outer RoleBean.
         */
        private UserRoleBean user_role;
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
        private long score;
        private long gold;
        /**
         * Resolves to SelfBean.GradeBean, which implements IUserGrade and stores progress as a
         * float.
         */
        private GradeBean grade;
        private double rmb_credits;
        private boolean is_authenticate;
        private boolean is_new_user;
        private boolean is_password;
        private boolean is_service;
        /**
         * Resolves to SelfBean.BindingBean, which implements IUserBind. That type has no setters
         * except the one for is_certification_video.
         */
        private BindingBean binding;
        /**
         * Backs both getIco_list overloads. getIco_outside_list does not read it.
         */
        private List<String> ico_list;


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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Returns the stored BindingBean itself, or null until set.
         */
        public BindingBean getBinding() {
            return binding;
        }

        public void setBinding(BindingBean binding) {
            this.binding = binding;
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

        public long getCredits() {
            return credits;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        /**
         * Returns the stored SelfBean.UserRoleBean. getRole, the IChatRoomUser method, does not
         * use this field and returns null, so role data on a SelfBean is reachable only here.
         */
        public UserRoleBean getUser_role() {
            return user_role;
        }

        public void setUser_role(UserRoleBean user_role) {
            this.user_role = user_role;
        }

        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        /**
         * Returns an empty string, not null, whatever the other fields hold.
         */
        @Override
        public String getFan_lamp_name() {
            return "";
        }

        public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
            this.is_exclusive_nickname = is_exclusive_nickname;
        }


        public long getGold() {
            return gold;
        }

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

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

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

        public GradeBean getGrade() {
            return grade;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        /**
         * Returns the stored double unchanged. Nothing here converts it or links it to credits.
         */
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
         * Returns the stored list reference, or null when unset. Callers that modify it change
         * this object.
         */
        public List<String> getIco_list() {
            return ico_list;
        }

        /**
         * Both paths end at ico_list. For f = 1 and f = 0 the result is the same list, unless a
         * subclass overrides the no-argument getIco_list, which would change only the non-1 case.
         */
        @Override
        public List<String> getIco_list(int f) {
            // Returns the field directly, skipping any override of the no-argument getter.
            if (f == 1) return ico_list;
            // Every value other than 1, negatives included, goes through the no-argument getter.
            return getIco_list();
        }

        /**
         * Returns null, so callers must check before iterating.
         */
        @Override
        public List<String> getIco_outside_list() {
            return null;
        }

        /**
         * Replaces the reference that both getIco_list overloads return.
         */
        public void setIco_list(List<String> ico_list) {
            this.ico_list = ico_list;
        }

        /**
         * Returns 0 for every argument, null included, so a SelfBean ranks equal to any
         * IChatRoomUser. A list made only of SelfBean objects therefore keeps its order under
         * Collections.sort, which is stable.
         */
        @Override
        public int compareTo(IChatRoomUser o) {
            return 0;
        }

        /**
         * Returns null even when user_role is set.
         */
        @Override
        public IUserRole getRole() {
            return null;
        }

        /**
         * Returns 0, as does getFan_level_type below. No field stores either value, so setters
         * cannot change them.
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
         * Collections.emptyList() is immutable, so adding to the returned list throws
         * UnsupportedOperationException. The result is never null.
         */
        @Override
        public List<String> getUser_Medal_list() {
            return Collections.emptyList();
        }

        /**
         * Returns null, like getUser_noble, getUser_frame, getSetting and getChat_bg below. None
         * of them reads a field.
         */
        @Override
        public IUserGuardian getGuard() {
            return null;
        }

        @Override
        public IUserNoble getUser_noble() {
            return null;
        }

        @Override
        public IUserAvatarFrame getUser_frame() {
            return null;
        }

        /**
         * Unlike InfoBean.getSetting, which returns a stored SettingsBean, this interface method
         * always yields null.
         */
        @Override
        public IUserSetting getSetting() {
            return null;
        }

        @Override
        public IUserChatBg getChat_bg() {
            return null;
        }

        /**
         * Mostly read-only view used as an IUserBind. Every field has a getter, but only
         * is_certification_video has a setter, so the other fields keep the values they were
         * filled with, or 0, false and null by default.
         */
        public static class BindingBean implements IUserBind {

            private String zone;
            private String mobile;
            private String email;
            private boolean is_idcard;
            private boolean is_mobile;
            private boolean is_email;
            /**
             * As in InfoBean.BindingBean, score is not computed from the three score_ parts.
             */
            private int score;
            private int score_tip;
            private int score_idcard;
            private int score_mobile;
            private int score_email;
            /**
             * The only field here with a setter, and one that InfoBean.BindingBean does not have.
             */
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

            public String getMobile() {
                return mobile;
            }

            public String getZone() {
                return zone;
            }

            public String getEmail() {
                return email;
            }

            @Override
            public boolean isIs_certification_video() {
                return is_certification_video;
            }

            public void setIs_certification_video(boolean is_certification_video) {
                this.is_certification_video = is_certification_video;
            }
        }

        /**
         * Role assignment for SelfBean. Its role field uses the RoleBean nested right here, unlike
         * UserChatModule.UserRoleBean, whose role type comes from UserSelfModule.
         */
        public static class UserRoleBean {

            private int uid;
            private int role_id;
            /**
             * expire and dateline are raw strings. Nothing here compares them to the current time,
             * so a role past its expire value still reads as set.
             */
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
             * Booleans and ints attached to a role. Every boolean defaults to false and every int
             * to 0 when not set.
             */
            public static class RoleBean {

                private int id;
                private boolean is_search_gender;
                private boolean is_search_location;
                private boolean is_search_nationality;
                /**
                 * is_chat_video and ico exist only in this RoleBean, not in
                 * UserChatModule.UserRoleBean.RoleBean.
                 */
                private boolean is_chat_video;
                /**
                 * translate and moment_video are ints rather than flags, and their getters return
                 * them unchanged.
                 */
                private int translate;
                private int moment_video;
                private boolean is_moment_comment_del;
                private boolean is_disturb;
                private boolean is_stealthy;
                /**
                 * A string that belongs to the role. It is separate from SelfBean.ico, and nothing
                 * copies one into the other.
                 */
                private String ico;
                private String background;
                private boolean is_car;
                private boolean is_badge;
                private boolean is_pair_list;

                /**
                 * pair_from and pair_to are stored independently. Nothing checks that pair_from is
                 * not above pair_to.
                 */
                private int pair_from;
                private int pair_to;
                private String name;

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
         * IUserGrade implementation with the InfoBean.GradeBean fields plus ranking and color
         * strings. progress is a float here, so a double from InfoBean.GradeBean needs an explicit
         * cast to fit and loses precision beyond about seven significant digits.
         */
        public static class GradeBean implements IUserGrade {

            private int lv;
            private int id;
            private String name;
            private long exp;
            private long next;
            private long upgrade;
            private String color;
            private String image;
            private float progress;
            /**
             * ranking is an int separate from lv, and nothing derives one from the other.
             */
            private int ranking;
            private String ranking_bg;
            private String ranking_ico;
            /**
             * bg_color_from, bg_color_to and border_color are raw strings with no format check.
             * Their getters return them exactly as set.
             */
            private String bg_color_from;
            private String bg_color_to;
            private String border_color;



            public int getLv() {
                return lv;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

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

            public long getExp() {
                return exp;
            }

            public void setExp(long exp) {
                this.exp = exp;
            }

            public long getNext() {
                return next;
            }

            public void setNext(long next) {
                this.next = next;
            }

            public String getBg_color_to() {
                return bg_color_to;
            }

            public void setBg_color_to(String bg_color_to) {
                this.bg_color_to = bg_color_to;
            }

            public String getBg_color_from() {
                return bg_color_from;
            }

            public void setBg_color_from(String bg_color_from) {
                this.bg_color_from = bg_color_from;

            }
            public String getBorder_color() {
                return border_color;
            }

            public void setBorder_color(String border_color) {
                this.border_color = border_color;
            }

            public long getUpgrade() {
                return upgrade;
            }

            public void setUpgrade(long upgrade) {
                this.upgrade = upgrade;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Returns the stored float. It is not recalculated from exp and next.
             */
            public float getProgress() {
                return progress;
            }

            public void setProgress(float progress) {
                this.progress = progress;
            }

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public String getRanking_ico() {
                return ranking_ico;
            }

            public void setRanking_ico(String ranking_ico) {
                this.ranking_ico = ranking_ico;
            }

            public String getRanking_bg() {
                return ranking_bg;
            }

            public void setRanking_bg(String ranking_bg) {
                this.ranking_bg = ranking_bg;
            }
        }
    }


    /**
     * One tag with an id, an image and the emoticons under it. getEmoticon_list returns the stored
     * list reference, or null when unset.
     */
    public static class EmoticonTagListBean {

        private int id;
        private String image;
        /**
         * Nothing checks that each entry's tag_id matches this tag's id.
         */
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

        public List<EmoticonListBean> getEmoticon_list() {
            return emoticon_list;
        }

        public void setEmoticon_list(List<EmoticonListBean> emoticon_list) {
            this.emoticon_list = emoticon_list;
        }

        /**
         * One emoticon with several image strings (image, webp, png). All are independent, and any
         * of them may be null.
         */
        public static class EmoticonListBean {

            private int id;
            private String image;
            private String webp;
            /**
             * Kept as one raw string. Nothing here splits or parses it.
             */
            private String random_ids;
            private String png;
            private String name;
            private int tag_id;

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


    /**
     * Role assignment used by InfoBean. Its role field is typed
     * UserSelfModule.SelfBean.UserRoleBean.RoleBean, not the RoleBean nested below, so an instance
     * of this class's own RoleBean cannot be passed to setRole, and getRole never returns one.
     */
    public static class UserRoleBean {

        private int uid;
        private int role_id;
        private String expire;
        private String dateline;
        /**
         * Its type comes from UserSelfModule, so changes to that class's RoleBean change what this
         * field can hold.
         */
        private UserSelfModule.SelfBean.UserRoleBean.RoleBean role;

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

        /**
         * Returns the stored UserSelfModule RoleBean, or null until set.
         */
        public UserSelfModule.SelfBean.UserRoleBean.RoleBean getRole() {
            return role;
        }

        public void setRole(UserSelfModule.SelfBean.UserRoleBean.RoleBean role) {
            this.role = role;
        }

        /**
         * Has the same fields as SelfBean.UserRoleBean.RoleBean, minus is_chat_video and ico. It
         * is a distinct type, so objects do not convert between the two.
         */
        public static class RoleBean {

            private int id;
            private boolean is_search_gender;
            private boolean is_search_location;
            private boolean is_search_nationality;
            private int translate;
            private int moment_video;
            private boolean is_moment_comment_del;
            private boolean is_disturb;
            private boolean is_stealthy;
            private String background;
            private boolean is_car;
            private boolean is_badge;
            private boolean is_pair_list;

            /**
             * Stored independently, with no ordering check between pair_from and pair_to.
             */
            private int pair_from;
            private int pair_to;
            private String name;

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

            public boolean isIs_search_nationality() {
                return is_search_nationality;
            }

            public void setIs_search_nationality(boolean is_search_nationality) {
                this.is_search_nationality = is_search_nationality;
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
     * Declares no fields or methods of its own, so every gift value and behavior comes from
     * ChatRoomGiftInfo. It serves as the element type of gift_list.
     */
    public static class GiftListBean extends ChatRoomGiftInfo {
        /**
         * The only constructor, and it is protected, so only code in this package or a subclass
         * can call it. Every instance is built from a Parcel, and all reading of that Parcel is
         * done by ChatRoomGiftInfo's constructor.
         */
        protected GiftListBean(Parcel in) {
            super(in);
        }
    }
}
