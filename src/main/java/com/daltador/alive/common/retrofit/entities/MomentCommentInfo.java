/*
 * Represents a comment on a moment: its author, praise state, counts, nested replies and mentioned
 * users. It also lets a multi-type list adapter tell header rows from ordinary rows. The type
 * field is the only input to getItemType, which maps it to the HEADER or ITEM constant. Replies
 * are held as a list of this same class, so a comment tree can nest to any depth. The nested
 * UserBean carries a full profile with frame and role objects beneath it; all of these are plain
 * holders with no validation.
 */
package com.daltador.alive.common.retrofit.entities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Implementing MultiItemEntity from BaseRecyclerViewAdapterHelper lets its multi-item adapters ask
 * each entry for a view type through getItemType.
 */
public class MomentCommentInfo implements MultiItemEntity {
    /**
     * HEADER equals the raw type value 1 that getItemType tests for, and ITEM is the fallback.
     * Changing either constant changes the view types an adapter receives, so any code that
     * registers layouts under these values must change with it.
     */
    public final static int HEADER =1;
    public final static int ITEM = 2;
    /**
     * id, reply_id, reply_uid and moment_id are plain ints that read 0 when never set, so 0 cannot
     * be told apart from an absent value here.
     */
    private int id;
    private int reply_id;
    private int reply_uid;
    private int moment_id;
    /**
     * translateText is set and read only through its own accessors; nothing in this class fills it
     * from text or clears it when text changes.
     */
    private String translateText;
    private int uid;
    private String text;
    /**
     * sum_reply is stored separately from moment_comment_list, so the count need not match the
     * number of replies actually held. Nothing here updates one when the other changes.
     */
    private int sum_reply;
    /**
     * dateline stays a raw String; no parsing, time-zone handling or formatting happens in this
     * class.
     */
    private String dateline;
    private UserBean user;
    /**
     * sum_praise and is_praise are separate fields. Toggling is_praise through its setter does not
     * adjust sum_praise, so a caller that flips one must update the other itself.
     */
    private int sum_praise;
    private boolean is_praise;
    /**
     * Replies use this same class, so each reply can carry its own moment_comment_list and type,
     * and getItemType applies to replies by the same rule.
     */
    private List<MomentCommentInfo> moment_comment_list;
    /**
     * at_user_list holds several mentioned users and at_user a single one; they are independent
     * fields, and either can be null while the other is set.
     */
    private List<UserBean> at_user_list;
    private UserBean at_user;
    /**
     * Defaults to 0, which getItemType treats as ITEM, so only an explicit 1 yields a header row.
     */
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public int getReply_uid() {
        return reply_uid;
    }

    public void setReply_uid(int reply_uid) {
        this.reply_uid = reply_uid;
    }

    public int getMoment_id() {
        return moment_id;
    }

    public void setMoment_id(int moment_id) {
        this.moment_id = moment_id;
    }

    public String getTranslateText() {
        return translateText;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getSum_reply() {
        return sum_reply;
    }

    public void setSum_reply(int sum_reply) {
        this.sum_reply = sum_reply;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    /**
     * Returns the stored author, which may be null, so callers reading its nickname or avatar must
     * check it first.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getSum_praise() {
        return sum_praise;
    }

    public void setSum_praise(int sum_praise) {
        this.sum_praise = sum_praise;
    }

    public boolean isIs_praise() {
        return is_praise;
    }

    public void setIs_praise(boolean is_praise) {
        this.is_praise = is_praise;
    }

    public List<MomentCommentInfo> getMoment_comment_list() {
        return moment_comment_list;
    }

    /**
     * Keeps the caller's list reference; adding to that list later also changes what
     * getMoment_comment_list returns.
     */
    public void setMoment_comment_list(List<MomentCommentInfo> moment_comment_list) {
        this.moment_comment_list = moment_comment_list;
    }

    public List<UserBean> getAt_user_list() {
        return at_user_list;
    }

    public void setAt_user_list(List<UserBean> at_user_list) {
        this.at_user_list = at_user_list;
    }

    public UserBean getAt_user() {
        return at_user;
    }

    public void setAt_user(UserBean at_user) {
        this.at_user = at_user;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing type on an entry already handed to an adapter changes what getItemType returns the
     * next time it is asked.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Traced: type 1 returns HEADER (1); type 0, 2 or any other value, negatives included, returns
     * ITEM (2). The result is therefore always one of the two constants, never the raw field.
     */
    @Override
    public int getItemType() {
        if(type == 1) return HEADER;
        return ITEM;
    }

    /**
     * Profile of a comment's author or a mentioned user; every field is independent, and none is
     * computed from another.
     */
    public static class UserBean{
        private int uid;
        private int uidx;
        private int parent_uid;
        private String avatar;
        private String nickname;
        private UserFrameBean user_frame;
        private String flag_circle;
        private int gender;
        private UserRoleBean user_role;
        private int age;
        /**
         * sum_credits, sum_gold and lastver are long while the counts below are int, so only these
         * three can hold values above Integer.MAX_VALUE.
         */
        private long sum_credits;
        private long sum_gold;
        /**
         * sum_follow, sum_fans and sum_moment read 0 when never set, so a zero count and a missing
         * count look the same.
         */
        private int sum_follow;
        private int sum_fans;
        private int sum_moment;
        private String province;
        private String city;
        private String sign;
        /**
         * excellent, beautiful, is_authenticate and is_follow read false when never set, so an
         * absent flag behaves as an explicit false.
         */
        private boolean excellent;
        private long lastver;
        private boolean beautiful;
        private String culture;
        private String nationality;
        private String hobby;
        private String lang_learning;
        private String lang_native;
        private boolean is_authenticate;
        /**
         * flag and flag_circle are separate strings; neither is derived from the other, and either
         * may be null.
         */
        private String flag;
        private boolean is_follow;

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

        /**
         * May return null; reading the frame image needs a null check on this object and again on
         * its frame.
         */
        public UserFrameBean getUser_frame() {
            return user_frame;
        }

        public void setUser_frame(UserFrameBean user_frame) {
            this.user_frame = user_frame;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        /**
         * May return null, in which case the role id, expiry and role object are all unavailable.
         */
        public UserRoleBean getUser_role() {
            return user_role;
        }

        public void setUser_role(UserRoleBean user_role) {
            this.user_role = user_role;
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

        public int getSum_moment() {
            return sum_moment;
        }

        public void setSum_moment(int sum_moment) {
            this.sum_moment = sum_moment;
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

        public String getCulture() {
            return culture;
        }

        public void setCulture(String culture) {
            this.culture = culture;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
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

        public boolean isIs_authenticate() {
            return is_authenticate;
        }

        public void setIs_authenticate(boolean is_authenticate) {
            this.is_authenticate = is_authenticate;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        /**
         * Wraps a single FrameBean; a null frame means no frame object was supplied, even when the
         * wrapper itself exists.
         */
        public static class UserFrameBean{
            private FrameBean frame;

            public FrameBean getFrame() {
                return frame;
            }

            public void setFrame(FrameBean frame) {
                this.frame = frame;
            }

            /**
             * image and webp are independent strings for the same frame id; either may be null
             * while the other is set.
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


        /**
         * Links a user id to a role through role_id and also holds a role object; nothing checks
         * that role_id matches that object's id.
         */
        public static class UserRoleBean{
            private int uid;
            private int role_id;
            /**
             * expire and dateline are kept as unparsed strings, so comparing or ordering them
             * needs parsing by the caller.
             */
            private String expire;
            private String dateline;
            private MomentInfo.UserBean.UserRoleBean.RoleBean role;

            public int getUid() {
                return uid;
            }

            /**
             * Writes the uid field that getUid returns.
             */
            public void setUidX(int uid) {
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

            public MomentInfo.UserBean.UserRoleBean.RoleBean getRole() {
                return role;
            }

            public void setRole(MomentInfo.UserBean.UserRoleBean.RoleBean role) {
                this.role = role;
            }

            /**
             * Role description made mostly of flags; every boolean reads false and every int reads
             * 0 when never set.
             */
            public static class RoleBean {
                private int id;
                private String name;
                private String ico;
                private String background;
                /**
                 * pair_from and pair_to are stored independently; nothing here checks that
                 * pair_from is not greater than pair_to.
                 */
                private int pair_from;
                private int pair_to;
                private boolean is_search_nickname;
                private boolean is_search_gender;
                private boolean is_search_nationality;
                private boolean is_search_location;
                /**
                 * translate and moment_video are ints, not booleans like the flags around them, so
                 * each can hold more than two states.
                 */
                private int translate;
                private int moment_video;
                private boolean is_moment_comment_del;
                private boolean is_disturb;
                private boolean is_stealthy;
                private boolean is_car;
                /**
                 * is_badge and is_pair_list, like every flag in this bean, have a plain getter and
                 * setter with no rule linking them to other fields.
                 */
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

                public boolean isIs_search_nickname() {
                    return is_search_nickname;
                }

                public void setIs_search_nickname(boolean is_search_nickname) {
                    this.is_search_nickname = is_search_nickname;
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
    }
}
