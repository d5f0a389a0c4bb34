/*
 * Models one user profile result as a tree of plain mutable objects. The top level carries a ret
 * code, a msg, five boolean flags and a commend bean, and nests a family record and a detailed
 * info record. The info record in turn nests role, grade and avatar-frame beans, and also
 * implements IChatRoomUser so it can be passed where that interface is expected. Almost every
 * method only reads or assigns one field with no validation, so no call order is required. The one
 * outside state consulted is the HPChatContextHelper singleton, which the icon-list getters read
 * on each call to choose between two stored lists.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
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

/**
 * Adds its own ret and msg pair to whatever ErrorModule carries, plus the nested family and info
 * records. Each accessor reads or assigns its field directly with no checks, so a freshly built
 * instance holds 0, null or false in every field until something sets it.
 */
public class UserInfoModule extends ErrorModule {

    /**
     * Stored exactly as given; nothing in this class interprets ret or ties it to msg, so callers
     * decide which values count as success.
     */
    private int ret;
    private String msg;
    /**
     * family and info are independent nested records. Either may be null when never set, and the
     * getters return it without a null guard, so callers must check before dereferencing.
     */
    private FamilyBean family;
    private InfoBean info;
    /**
     * These five flags default to false when unset, so through these getters an absent value
     * cannot be told apart from an explicit false.
     */
    private boolean is_follow;
    private boolean is_ban;
    private boolean is_black;
    private boolean is_mic;
    private boolean is_manager;
    /**
     * The type is the bean nested inside CommendSendModule, so this class depends on that class's
     * shape; the reference is stored and returned as assigned.
     */
    private CommendSendModule.UserCommendBean user_commend;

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

    public FamilyBean getFamily() {
        return family;
    }

    public void setFamily(FamilyBean family) {
        this.family = family;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Accessor names are the field names with an is prefix, giving isIs_follow and its siblings.
     * Renaming a field or accessor changes the names every caller sees.
     */
    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public boolean isIs_ban() {
        return is_ban;
    }

    public void setIs_ban(boolean is_ban) {
        this.is_ban = is_ban;
    }

    public boolean isIs_black() {
        return is_black;
    }

    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    public boolean isIs_mic() {
        return is_mic;
    }

    public void setIs_mic(boolean is_mic) {
        this.is_mic = is_mic;
    }

    public boolean isIs_manager() {
        return is_manager;
    }

    public void setIs_manager(boolean is_manager) {
        this.is_manager = is_manager;
    }

    public CommendSendModule.UserCommendBean getUser_commend() {
        return user_commend;
    }

    public void setUser_commend(CommendSendModule.UserCommendBean user_commend) {
        this.user_commend = user_commend;
    }

    /**
     * Detailed profile record that also serves as an IChatRoomUser, so code written against that
     * interface can take it directly. Only the two icon-list getters carry logic. The remaining
     * interface methods return fixed values regardless of the stored fields, and the nested beans
     * hold role, grade and avatar frame data.
     */
    public static class InfoBean implements IChatRoomUser {

        /**
         * uid, uidx and parent_uid are three separate integer ids; none is derived from another
         * here, and uidx has a companion uidxUrl string that is set on its own.
         */
        private int uid;
        private int uidx;
        private int parent_uid;
        private String avatar;
        private String flag_circle;
        private String nickname;
        /**
         * gender and age are raw ints with no range check or mapping to meanings; a zero or
         * negative age is stored as given.
         */
        private int gender;
        private int age;
        private boolean is_exclusive_nickname;
        private boolean is_task_medal_3;
        /**
         * The counters are long, so values above Integer.MAX_VALUE (2,147,483,647) fit. They are
         * stored as given with no sign or range check.
         */
        private long sum_credits;
        private long sum_gold;
        private long sum_follow;
        private long sum_fans;
        private long sum_commend;
        /**
         * This role_id, userRoleId further down, and role_id inside UserRoleBean are three
         * unrelated fields. Setting one never updates the others, so a caller must read the one
         * its data source fills.
         */
        private int role_id;
        private String province;
        private String city;
        private String country;
        private String sign;
        private boolean excellent;
        private boolean beautiful;
        private long lastver;

        private UserRoleBean user_role;
        private GradeBean grade;
        private boolean is_authenticate;
        /**
         * Held as the concrete UserSetting but exposed by getSetting as IUserSetting. This class
         * has no setter for it, so on a plain new instance it stays null.
         */
        private UserSetting setting;
        private UserFrameBean user_frame;
        /**
         * Only a getter exists for this flag, so on a plain new instance isFansMedal returns
         * false.
         */
        private boolean fansMedal;

        /**
         * ico_list and ico_outside_list are the two candidate icon lists the getters below choose
         * between. Each has its own setter, so setting one leaves the other untouched, and either
         * may be null.
         */
        private List<String> ico_list;

        /**
         * Returns the same list reference as getUser_Medal_list further down, since both read
         * user_medal_list_new.
         */
        public List<String> getUser_medal_list_new() {
            return user_medal_list_new;
        }

        public void setUser_medal_list_new(List<String> user_medal_list_new) {
            this.user_medal_list_new = user_medal_list_new;
        }

        private List<String> user_medal_list_new;

        public String getCulture() {
            return culture;
        }

        public void setCulture(String culture) {
            this.culture = culture;
        }

        private String culture;
        private List<String> ico_outside_list;

        public int getUserRoleId() {
            return userRoleId;
        }

        public void setUserRoleId(int userRoleId) {
            this.userRoleId = userRoleId;
        }

        private int userRoleId;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getUidx() {
            return uidx;
        }

        /**
         * Writes only uidxUrl; the numeric uidx is changed solely through setUidx.
         */
        public void setUidxUrl(String uidxUrl) {
            this.uidxUrl = uidxUrl;
        }
        public String getUidxUrl() {
            return uidxUrl;
        }

        private String uidxUrl;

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

        public String getFlag_circle() {
            return flag_circle;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public boolean isIs_task_medal_3() {
            return is_task_medal_3;
        }

        public void setIs_task_medal_3(boolean is_task_medal_3) {
            this.is_task_medal_3 = is_task_medal_3;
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

        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
            this.is_exclusive_nickname = is_exclusive_nickname;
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

        public long getSum_follow() {
            return sum_follow;
        }

        public void setSum_follow(long sum_follow) {
            this.sum_follow = sum_follow;
        }

        public long getSum_fans() {
            return sum_fans;
        }

        public void setSum_fans(long sum_fans) {
            this.sum_fans = sum_fans;
        }

        public long getSum_commend() {
            return sum_commend;
        }

        public void setSum_commend(long sum_commend) {
            this.sum_commend = sum_commend;
        }

        public int getRole_id() {
            return role_id;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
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

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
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

        public long getLastver() {
            return lastver;
        }

        public void setLastver(long lastver) {
            this.lastver = lastver;
        }

        public boolean isBeautiful() {
            return beautiful;
        }

        public void setBeautiful(boolean beautiful) {
            this.beautiful = beautiful;
        }

        // Abroad builds show the outside icon list instead of the domestic one.
        public List<String> getIco_list() {
            // Reads the abroad flag from the helper singleton on every call, so the result can
            // change between calls if that flag changes. With isAbroad() true and ico_outside_list
            // unset, this returns null even when ico_list is filled.
            return HPChatContextHelper.getInstance().isAbroad() ? ico_outside_list : ico_list;
        }

        // A value of 1 always selects the domestic icon list.
        @Override
        public List<String> getIco_list(int languageId) {
            // Any other id falls through to getIco_list(). For example, languageId 2 yields
            // ico_outside_list when isAbroad() is true and ico_list when it is false. So
            // ico_outside_list comes back only when the id is not 1 and the helper reports abroad.
            return  languageId == 1 ? ico_list : getIco_list();
        }

        public void setIco_list(List<String> ico_list) {
            this.ico_list = ico_list;
        }

        public List<String> getIco_outside_list() {
            return ico_outside_list;
        }

        @Override
        public List<String> getUser_Medal_list() {
            // Interface getter mapped onto user_medal_list_new, so it and getUser_medal_list_new
            // always return the same reference.
            return user_medal_list_new;
        }

        public void setIco_outside_list(List<String> ico_outside_list) {
            this.ico_outside_list = ico_outside_list;
        }

        public UserRoleBean getUser_role() {
            return user_role;
        }

        public void setUser_role(UserRoleBean user_role) {
            this.user_role = user_role;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public void setGrade(GradeBean grade) {
            this.grade = grade;
        }

        public boolean isIs_authenticate() {
            return is_authenticate;
        }

        public void setIs_authenticate(boolean is_authenticate) {
            this.is_authenticate = is_authenticate;
        }

        public UserFrameBean getUser_frame() {
            return user_frame;
        }

        /**
         * The returned object is the stored setting itself, only widened to the interface type; no
         * new object is built here.
         */
        public IUserSetting getSetting(){
            return setting;
        }

        public void setUser_frame(UserFrameBean user_frame) {
            this.user_frame = user_frame;
        }

        /**
         * From here through getIco, the interface methods ignore the stored fields. Numeric
         * getters return 0, getFan_lamp_name returns an empty string, and getRole, getChat_bg,
         * getUser_noble, getGuard and getIco return null. Callers going through IChatRoomUser must
         * therefore handle those nulls.
         */
        @Override
        public long getGold() {
            return 0;
        }

        /**
         * The argument is discarded, so a later getGold still returns 0.
         */
        @Override
        public void setGold(long gold) {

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
        public String getFan_lamp_name() {
            return "";
        }

        @Override
        public long getScore() {
            return 0;
        }

        /**
         * Returns null even when user_role is set; role data on this class is reached through
         * getUser_role instead.
         */
        @Override
        public IUserRole getRole() {
            return null;
        }

        @Override
        public IUserChatBg getChat_bg() {
            return null;
        }

        @Override
        public IUserNoble getUser_noble() {
            return null;
        }

        @Override
        public IUserGuardian getGuard() {
            return null;
        }

        public boolean isFansMedal() {
            return fansMedal;
        }

        /**
         * Every comparison yields 0, so any two instances rank as equal. A stable sort such as
         * Collections.sort leaves them in their incoming order.
         */
        @Override
        public int compareTo(IChatRoomUser o) {
            return 0;
        }

        @Override
        public String getIco() {
            return null;
        }

        /**
         * Role assignment record holding the owning uid and role_id, expire and dateline as raw
         * strings, and the role definition itself in RoleBean.
         */
        public static class UserRoleBean {

            private int uid;
            private int role_id;
            /**
             * Both time fields are plain strings. Nothing here parses or compares them, so any
             * format rules belong to the code that reads them.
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
             * Role definition with name, icon and background strings, a pair_from and pair_to
             * pair, two int settings and a set of boolean switches that all default to false.
             */
            public static class RoleBean {

                private int id;
                private String name;
                /**
                 * pair_from and pair_to are independent ints; no check keeps pair_from at or below
                 * pair_to.
                 */
                private int pair_from;
                private int pair_to;
                private boolean is_search_gender;
                private boolean is_search_location;
                private boolean is_search_nationality;
                private String ico;
                private String background;
                /**
                 * translate and moment_video are ints rather than booleans, so values other than 0
                 * and 1 are kept exactly as given.
                 */
                private int translate;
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
         * Level record implementing IUserGrade. getProgress, getRanking, getRanking_ico and
         * getRanking_bg are the interface methods; the rest are plain accessors.
         */
        public static class GradeBean implements IUserGrade{

            private int id;
            private String name;
            private int lv;
            /**
             * exp, next and upgrade are separate longs. The progress field below is not computed
             * from them, so a caller that changes exp must also set progress if the two should
             * agree.
             */
            private long exp;
            private long next;
            private long upgrade;
            /**
             * Colours and image references are raw strings; nothing here parses or validates their
             * format.
             */
            private String color;
            private String image;
            private String bg_color_to;
            private String bg_color_from;
            private String border_color;
            private int ranking;
            private String ranking_ico;
            private String ranking_bg;

            /**
             * Stored float returned unchanged by getProgress. No range such as 0 to 1 is enforced,
             * and a value like 1.5 is kept as set.
             */
            private float progress;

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

            public String getImage() {
                return image;
            }

            @Override
            public float getProgress() {
                return progress;
            }

            public void setProgress(float progress) {
                this.progress = progress;
            }

            public void setImage(String image) {
                this.image = image;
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
         * Wrapper implementing IUserAvatarFrame whose only state is one FrameBean. getFrame
         * returns null until setFrame is called, so callers must guard before reading the frame
         * image.
         */
        public static class UserFrameBean implements IUserAvatarFrame{

            private FrameBean frame;

            public FrameBean getFrame() {
                return frame;
            }

            public void setFrame(FrameBean frame) {
                this.frame = frame;
            }

            /**
             * Frame definition implementing IAvatarFrame. It holds an id, image and webp strings,
             * and card wing and colour strings, each returned exactly as stored.
             */
            public static class FrameBean implements IAvatarFrame{

                private int id;
                private String image;
                private String webp;
                private String card_wing;
                private String card_color_from;
                private String card_color_to;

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
    }

    /**
     * Family record with its own id, a uid, and avatar and name strings. Its uid is an independent
     * field and is not checked against the uid in InfoBean.
     */
    public static class FamilyBean {

        private int id;
        private String avatar;
        private String name;
        private int uid;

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
    }
}
