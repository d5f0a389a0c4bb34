/*
 * Models a response that carries a status code, a message, an int called top and a list of groups,
 * where each group holds a type, a count and its user rows. Every group and every object nested
 * below it can be written to an Android Parcel and rebuilt from one: writeToParcel writes the
 * fields and the matching Parcel constructor reads them back in the same order, with nested
 * objects and lists handled by their own Creators. A user row also reports a list item type from
 * its uid, so a multi-type list adapter can tell a few negative uids apart from ordinary rows. The
 * outer response object does not implement Parcelable, so only ListBean and the types below it can
 * travel in a Parcel.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.retrofit.module_interface.IAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper whose ret and msg are reached through ErrorModule's accessors, which this class
 * overrides. All four fields start at their defaults (0 or null) and change only through the
 * setters. The class does not implement Parcelable, so code that needs to move this data through a
 * Bundle or Intent has to pass the ListBean entries, which do.
 */
public class LiveUserListModule extends ErrorModule {

    /**
     * Status code returned by the overridden getRet, so code that reads the status through the
     * ErrorModule type gets this field's value.
     */
    private int ret;
    /**
     * Message returned by the overridden getMsg; it stays null until setMsg is called.
     */
    private String msg;
    /**
     * Plain int with no range check, stored and returned unchanged; it is 0 until set.
     */
    private int top;
    /**
     * Groups of user rows; null until set, and getList hands back this same list instance rather
     * than a copy, so changes made through it show up here.
     */
    private List<ListBean> list;

    /**
     * Because this overrides the base accessor, a caller that holds the object as an ErrorModule
     * still reads this class's ret field.
     */
    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Same override pattern as getRet: callers going through ErrorModule get this msg field, which
     * may be null.
     */
    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are visible through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One group of user rows: an int type, an int count and the rows. In a Parcel it takes two
     * ints followed by a typed list, and its only constructor is the protected one that reads from
     * a Parcel.
     */
    public static class ListBean implements Parcelable {

        /**
         * Android looks up this public static field named CREATOR to rebuild a ListBean from a
         * Parcel, for example when a group sits in a Bundle; createFromParcel just runs the Parcel
         * constructor, so the read order is defined there.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null, as the Creator
                // contract requires when arrays of ListBean are read.
                return new ListBean[size];
            }
        };

        private int type;
        /**
         * Stored on its own and not computed from the rows; nothing here ties count to
         * list.size(), so the two can differ.
         */
        private int count;
        /**
         * Declared as ArrayList because the Parcel constructor assigns the result of
         * createTypedArrayList, which returns an ArrayList.
         */
        private ArrayList<ListSubBean> list;

        /**
         * Reads type, then count, then the rows, exactly as writeToParcel writes them. Reading out
         * of turn shifts every later value: swapping the two readInt calls would put the count
         * into type and the type into count without any error.
         */
        protected ListBean(Parcel in) {
            type = in.readInt();
            count = in.readInt();
            // Each row is rebuilt through ListSubBean.CREATOR. A list that was null when written
            // comes back as null, not as an empty list, so readers of getList have to allow for
            // null.
            list = in.createTypedArrayList(ListSubBean.CREATOR);
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<ListSubBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's ArrayList instance, so rows added to it later are also written by
         * writeToParcel.
         */
        public void setList(ArrayList<ListSubBean> list) {
            this.list = list;
        }

        /**
         * Writes the two ints and then the rows; since writeTypedList calls each row's own
         * writeToParcel, any change to the row format also changes this group's layout in the
         * Parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeInt(count);
            // writeTypedList records the list length first, or a null marker when list is null,
            // and then each element; the constructor's createTypedArrayList depends on that
            // layout.
            dest.writeTypedList(list);
        }

        /**
         * Returns 0 because no field holds a file descriptor, which is the only special content
         * this value reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One user row of a group, also used as a list item through MultiItemEntity. It carries
         * flat profile values, five nested Parcelable objects and a list of strings. Besides the
         * Parcel constructor it has a public no-argument constructor, so a row can also be built
         * empty and filled through setters.
         */
        public static class ListSubBean implements Parcelable, MultiItemEntity {

            /**
             * Also read by getItemType, where four specific negative values select item types 1 to
             * 4 and every other value selects 0.
             */
            private int uid;
            private int uidx;
            private int role_id;
            private String avatar;
            /**
             * Booleans go into the Parcel as one byte each, 1 for true and 0 for false, and any
             * nonzero byte reads back as true.
             */
            private boolean is_exclusive_nickname;
            private String nickname;
            private int gender;
            private int age;
            private int into_timeline;
            /**
             * score and value are longs and travel through writeLong and readLong; reading either
             * with readInt would take only 4 of its 8 bytes and misalign every field read after
             * it.
             */
            private long score;
            private long value;
            private boolean is_robot;
            private GradeBean grade;
            /**
             * Declared before user_role but written and read last, after all five nested objects;
             * what the two Parcel methods must agree on is the Parcel order, not the declaration
             * order.
             */
            private List<String> user_medal_list_new;
            private UserRoleBean user_role;
            private UserNobleBean user_noble;
            private SettingBean setting;
            private UserFrameBean user_frame;

            /**
             * Leaves every field at its default, 0, false or null. A row built this way and given
             * setUid(-4) reports item type 2 from getItemType, while one left at uid 0 reports 0.
             */
            public ListSubBean() {
            }

            /**
             * Reads in the same order writeToParcel writes: uid through is_robot as ints, strings,
             * bytes and longs, then grade, user_role, user_noble, setting and user_frame, then the
             * medal list. A new field needs matching read and write calls at the same position in
             * both methods.
             */
            protected ListSubBean(Parcel in) {
                uid = in.readInt();
                uidx = in.readInt();
                role_id = in.readInt();
                avatar = in.readString();
                is_exclusive_nickname = in.readByte() != 0;
                nickname = in.readString();
                gender = in.readInt();
                age = in.readInt();
                into_timeline = in.readInt();
                score = in.readLong();
                value = in.readLong();
                is_robot = in.readByte() != 0;
                // Each nested object is read with its own class's loader, which readParcelable
                // uses to find the class whose name was written ahead of the object's data; a
                // field written as null comes back as null.
                grade = in.readParcelable(GradeBean.class.getClassLoader());
                user_role = in.readParcelable(UserRoleBean.class.getClassLoader());
                user_noble = in.readParcelable(UserNobleBean.class.getClassLoader());
                setting = in.readParcelable(SettingBean.class.getClassLoader());
                user_frame = in.readParcelable(UserFrameBean.class.getClassLoader());
                // readArrayList rebuilds what writeList wrote, returning an ArrayList whose
                // elements are decoded with the String class loader; a null list comes back as
                // null.
                user_medal_list_new = in.readArrayList(String.class.getClassLoader());
            }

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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public boolean isIs_exclusive_nickname() {
                return is_exclusive_nickname;
            }

            public void setIs_exclusive_nickname(boolean is_exclusive_nickname) {
                this.is_exclusive_nickname = is_exclusive_nickname;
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

            public int getInto_timeline() {
                return into_timeline;
            }

            public void setInto_timeline(int into_timeline) {
                this.into_timeline = into_timeline;
            }

            public long getScore() {
                return score;
            }

            public void setScore(long score) {
                this.score = score;
            }

            public long getValue() {
                return value;
            }

            public void setValue(long value) {
                this.value = value;
            }

            public boolean isIs_robot() {
                return is_robot;
            }

            public void setIs_robot(boolean is_robot) {
                this.is_robot = is_robot;
            }

            public GradeBean getGrade() {
                return grade;
            }

            /**
             * Stores the reference as given; passing null is allowed and is written to the Parcel
             * as a null marker.
             */
            public void setGrade(GradeBean grade) {
                this.grade = grade;
            }

            public List<String> getUser_medal_list_new() {
                return user_medal_list_new;
            }

            public void setUser_medal_list_new(List<String> user_medal_list_new) {
                this.user_medal_list_new = user_medal_list_new;
            }

            public UserRoleBean getUser_role() {
                return user_role;
            }

            public void setUser_role(UserRoleBean user_role) {
                this.user_role = user_role;
            }

            public UserNobleBean getUser_noble() {
                return user_noble;
            }

            public void setUser_noble(UserNobleBean user_noble) {
                this.user_noble = user_noble;
            }

            public SettingBean getSetting() {
                return setting;
            }

            public void setSetting(SettingBean setting) {
                this.setting = setting;
            }

            public UserFrameBean getUser_frame() {
                return user_frame;
            }

            public void setUser_frame(UserFrameBean user_frame) {
                this.user_frame = user_frame;
            }

            /**
             * Mirrors the Parcel constructor field for field. The flags are passed on to every
             * nested writeParcelable call, so nested objects see the same write context, such as a
             * write of a return value.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(uid);
                dest.writeInt(uidx);
                dest.writeInt(role_id);
                dest.writeString(avatar);
                // true becomes byte 1 and false byte 0; the constructor turns any nonzero byte
                // back into true.
                dest.writeByte((byte) (is_exclusive_nickname ? 1 : 0));
                dest.writeString(nickname);
                dest.writeInt(gender);
                dest.writeInt(age);
                dest.writeInt(into_timeline);
                dest.writeLong(score);
                dest.writeLong(value);
                dest.writeByte((byte) (is_robot ? 1 : 0));
                // writeParcelable stores the object's class name before its data, or a null marker
                // when the field is null, so a row without grade, role, noble, setting or frame
                // still writes and reads back without error.
                dest.writeParcelable(grade, flags);
                dest.writeParcelable(user_role, flags);
                dest.writeParcelable(user_noble, flags);
                dest.writeParcelable(setting, flags);
                dest.writeParcelable(user_frame, flags);
                // writeList writes the list length and then each element with a type tag, which
                // readArrayList in the constructor decodes.
                dest.writeList(user_medal_list_new);
            }

            // Placeholder uids mark the section header rows of the list
            @Override
            public int getItemType() {
                // Matches exact values only: -16 gives 4, -8 gives 3, -4 gives 2 and -2 gives 1,
                // while any other uid, including 0 and other negatives such as -1 or -3, gives 0.
                // A multi-type adapter picks a row's layout from this number, so changing a
                // mapping changes which layout that row uses.
                switch (uid) {
                    case -16:
                        return 4;
                    case -8:
                        return 3;
                    case -4:
                        return 2;
                    case -2:
                        return 1;
                    default:
                        return 0;
                }
            }

            /**
             * ListBean passes this Creator to createTypedArrayList to rebuild each row, so its
             * createFromParcel must keep returning a row built by the Parcel constructor.
             */
            public static final Creator<ListSubBean> CREATOR = new Creator<ListSubBean>() {
                @Override
                public ListSubBean createFromParcel(Parcel in) {
                    return new ListSubBean(in);
                }

                @Override
                public ListSubBean[] newArray(int size) {
                    // Returns an array of the given size with every slot null, ready for the
                    // framework to fill.
                    return new ListSubBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }


            /**
             * Grade block of a user row, implementing IUserGrade together with Parcelable. Its
             * only constructor reads from a Parcel. It holds ints, longs, a float progress and
             * several strings, all written and read in one fixed order.
             */
            public static class GradeBean implements IUserGrade, Parcelable {

                private int lv;
                private int id;
                private String name;
                /**
                 * exp, next and upgrade are longs and travel as 8-byte values through writeLong
                 * and readLong, unlike the 4-byte ints around them.
                 */
                private long exp;
                private long next;
                private long upgrade;
                /**
                 * Color and image values are kept as the strings received; nothing here parses
                 * them, and a null string passes through the Parcel as null.
                 */
                private String color;
                private String image;
                /**
                 * A float, written with writeFloat and read with readFloat; nothing here clamps it
                 * to a range.
                 */
                private float progress;
                private String border_color;
                private String bg_color_from;
                private String bg_color_to;
                /**
                 * ranking is an int, while ranking_ico and ranking_bg next to it are strings; each
                 * uses the Parcel method for its own type.
                 */
                private int ranking;
                private String ranking_ico;
                private String ranking_bg;

                /**
                 * Reads the fifteen fields in declaration order, which is also the order
                 * writeToParcel uses; any new field has to go into both methods at the same
                 * position.
                 */
                protected GradeBean(Parcel in) {
                    lv = in.readInt();
                    id = in.readInt();
                    name = in.readString();
                    exp = in.readLong();
                    next = in.readLong();
                    upgrade = in.readLong();
                    color = in.readString();
                    image = in.readString();
                    // Read as a float because it was written as a float; reading it as a double
                    // would take 8 bytes and shift border_color and every string after it.
                    progress = in.readFloat();
                    border_color = in.readString();
                    bg_color_from = in.readString();
                    bg_color_to = in.readString();
                    ranking = in.readInt();
                    ranking_ico = in.readString();
                    ranking_bg = in.readString();
                }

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
                public String getBorder_color() {
                    return border_color;
                }

                public void setBorder_color(String border_color) {
                    this.border_color = border_color;
                }

                @Override
                public String getBg_color_from() {
                    return bg_color_from;
                }

                public void setBg_color_from(String bg_color_from) {
                    this.bg_color_from = bg_color_from;
                }

                @Override
                public String getBg_color_to() {
                    return bg_color_to;
                }

                public void setBg_color_to(String bg_color_to) {
                    this.bg_color_to = bg_color_to;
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

                /**
                 * Writes the fields in declaration order, matching the constructor read for read.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(lv);
                    dest.writeInt(id);
                    dest.writeString(name);
                    dest.writeLong(exp);
                    dest.writeLong(next);
                    dest.writeLong(upgrade);
                    dest.writeString(color);
                    dest.writeString(image);
                    // Written as a 4-byte float; changing only this side to writeDouble would make
                    // the constructor read the wrong bytes for every following string.
                    dest.writeFloat(progress);
                    dest.writeString(border_color);
                    dest.writeString(bg_color_from);
                    dest.writeString(bg_color_to);
                    dest.writeInt(ranking);
                    dest.writeString(ranking_ico);
                    dest.writeString(ranking_bg);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * readParcelable in ListSubBean finds this field by its name, CREATOR, after
                 * reading the class name, so it has to stay public, static and named exactly that.
                 */
                public static final Creator<GradeBean> CREATOR = new Creator<GradeBean>() {
                    @Override
                    public GradeBean createFromParcel(Parcel in) {
                        return new GradeBean(in);
                    }

                    @Override
                    public GradeBean[] newArray(int size) {
                        return new GradeBean[size];
                    }
                };
            }

            /**
             * Role assignment attached to a user row: its own uid and role_id, two strings expire
             * and dateline, and a nested RoleBean. Nothing here checks that its uid or role_id
             * match the row that holds it.
             */
            public static class UserRoleBean implements Parcelable {

                private int uid;
                private int role_id;
                /**
                 * expire and dateline are kept as raw strings and are never parsed here, so any
                 * format passes through unchanged.
                 */
                private String expire;
                private String dateline;
                private RoleBean role;

                /**
                 * Reads two ints, two strings and the nested role, in the same order writeToParcel
                 * writes them.
                 */
                protected UserRoleBean(Parcel in) {
                    uid = in.readInt();
                    role_id = in.readInt();
                    expire = in.readString();
                    dateline = in.readString();
                    // The role is read with RoleBean's class loader; a role written as null comes
                    // back as null.
                    role = in.readParcelable(RoleBean.class.getClassLoader());
                }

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

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(uid);
                    dest.writeInt(role_id);
                    dest.writeString(expire);
                    dest.writeString(dateline);
                    // The nested role is written last, with the caller's flags passed on.
                    dest.writeParcelable(role, flags);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Used by readParcelable in ListSubBean, which finds it by name when rebuilding
                 * user_role.
                 */
                public static final Creator<UserRoleBean> CREATOR = new Creator<UserRoleBean>() {
                    @Override
                    public UserRoleBean createFromParcel(Parcel in) {
                        return new UserRoleBean(in);
                    }

                    @Override
                    public UserRoleBean[] newArray(int size) {
                        return new UserRoleBean[size];
                    }
                };

                /**
                 * Details of one role: an id and three strings, two ints pair_from and pair_to,
                 * eleven boolean switches with the ints translate and moment_video among them, and
                 * two typed lists of fee entries and privilege entries. Every boolean is parcelled
                 * as a single byte at a fixed position, so moving one write without its read would
                 * hand one switch's value to another.
                 */
                public static class RoleBean implements Parcelable {

                    private int id;
                    private String name;
                    private String ico;
                    private String background;
                    private int pair_from;
                    private int pair_to;
                    /**
                     * Eleven boolean switches in all: four here before translate and moment_video,
                     * and seven after them.
                     */
                    private boolean is_search_nickname;
                    private boolean is_search_gender;
                    private boolean is_search_nationality;
                    private boolean is_search_location;
                    /**
                     * translate and moment_video are plain ints between the two runs of booleans;
                     * they are written and read with the int methods, and that width has to match
                     * on both sides.
                     */
                    private int translate;
                    private int moment_video;
                    private boolean is_moment_comment_del;
                    private boolean is_disturb;
                    private boolean is_stealthy;
                    private boolean is_car;
                    private boolean is_badge;
                    private boolean is_pair_list;
                    private boolean is_visit;
                    /**
                     * Both lists start null until set or read from a Parcel; fee entries always
                     * come before privilege entries in the Parcel.
                     */
                    private List<RoleFeeListBean> role_fee_list;
                    private List<RolePrivilegeListBean> role_privilege_list;

                    /**
                     * Reads in the same order as writeToParcel: the id and three strings, the two
                     * pair ints, four booleans, translate and moment_video, seven booleans, then
                     * the fee list and the privilege list.
                     */
                    protected RoleBean(Parcel in) {
                        id = in.readInt();
                        name = in.readString();
                        ico = in.readString();
                        background = in.readString();
                        pair_from = in.readInt();
                        pair_to = in.readInt();
                        // Each byte reads back as true when nonzero, matching the 1 or 0 that
                        // writeToParcel stores.
                        is_search_nickname = in.readByte() != 0;
                        is_search_gender = in.readByte() != 0;
                        is_search_nationality = in.readByte() != 0;
                        is_search_location = in.readByte() != 0;
                        translate = in.readInt();
                        moment_video = in.readInt();
                        is_moment_comment_del = in.readByte() != 0;
                        is_disturb = in.readByte() != 0;
                        is_stealthy = in.readByte() != 0;
                        is_car = in.readByte() != 0;
                        is_badge = in.readByte() != 0;
                        is_pair_list = in.readByte() != 0;
                        is_visit = in.readByte() != 0;
                        // Each list is rebuilt through its element type's Creator and comes back
                        // as an ArrayList, or as null where a null list was written.
                        role_fee_list = in.createTypedArrayList(RoleFeeListBean.CREATOR);
                        role_privilege_list = in.createTypedArrayList(RolePrivilegeListBean.CREATOR);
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

                    public boolean isIs_visit() {
                        return is_visit;
                    }

                    public void setIs_visit(boolean is_visit) {
                        this.is_visit = is_visit;
                    }

                    public List<RoleFeeListBean> getRole_fee_list() {
                        return role_fee_list;
                    }

                    /**
                     * Keeps the caller's list instance, which writeTypedList later walks element
                     * by element.
                     */
                    public void setRole_fee_list(List<RoleFeeListBean> role_fee_list) {
                        this.role_fee_list = role_fee_list;
                    }

                    public List<RolePrivilegeListBean> getRole_privilege_list() {
                        return role_privilege_list;
                    }

                    public void setRole_privilege_list(List<RolePrivilegeListBean> role_privilege_list) {
                        this.role_privilege_list = role_privilege_list;
                    }

                    /**
                     * Mirrors the constructor: the fields in the same sequence, booleans as 1 or 0
                     * bytes, and the two lists last.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(id);
                        dest.writeString(name);
                        dest.writeString(ico);
                        dest.writeString(background);
                        dest.writeInt(pair_from);
                        dest.writeInt(pair_to);
                        // These seven byte writes and the four before translate must stay in the
                        // same sequence as the constructor's reads.
                        dest.writeByte((byte) (is_search_nickname ? 1 : 0));
                        dest.writeByte((byte) (is_search_gender ? 1 : 0));
                        dest.writeByte((byte) (is_search_nationality ? 1 : 0));
                        dest.writeByte((byte) (is_search_location ? 1 : 0));
                        dest.writeInt(translate);
                        dest.writeInt(moment_video);
                        dest.writeByte((byte) (is_moment_comment_del ? 1 : 0));
                        dest.writeByte((byte) (is_disturb ? 1 : 0));
                        dest.writeByte((byte) (is_stealthy ? 1 : 0));
                        dest.writeByte((byte) (is_car ? 1 : 0));
                        dest.writeByte((byte) (is_badge ? 1 : 0));
                        dest.writeByte((byte) (is_pair_list ? 1 : 0));
                        dest.writeByte((byte) (is_visit ? 1 : 0));
                        // writeTypedList writes a length or a null marker and then each entry
                        // through its own writeToParcel.
                        dest.writeTypedList(role_fee_list);
                        dest.writeTypedList(role_privilege_list);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Rebuilds a RoleBean for readParcelable in UserRoleBean, which finds this
                     * field by name.
                     */
                    public static final Creator<RoleBean> CREATOR = new Creator<RoleBean>() {
                        @Override
                        public RoleBean createFromParcel(Parcel in) {
                            return new RoleBean(in);
                        }

                        @Override
                        public RoleBean[] newArray(int size) {
                            return new RoleBean[size];
                        }
                    };

                    /**
                     * One fee option of a role: three ints, a product_id string, a double fee, a
                     * float price, an int indate, the strings mark and describe, three booleans,
                     * and the ints dou, ver_from and ver_to. fee and price have different widths,
                     * 8 and 4 bytes, and the Parcel methods on both sides must keep those widths.
                     */
                    public static class RoleFeeListBean implements Parcelable {

                        private int id;
                        private int type;
                        private int role_id;
                        private String product_id;
                        /**
                         * fee and price are separate fields of different types; nothing here
                         * converts one to the other. A double keeps about 15 significant digits
                         * and a float about 7, so the same amount can read slightly differently
                         * through the two getters.
                         */
                        private double fee;
                        private float price;
                        private int indate;
                        private String mark;
                        private String describe;
                        private boolean is_subscribe;
                        private boolean is_default;
                        private boolean is_chat;
                        private int dou;
                        private int ver_from;
                        private int ver_to;

                        /**
                         * Reads the fifteen fields in declaration order, matching writeToParcel.
                         */
                        protected RoleFeeListBean(Parcel in) {
                            id = in.readInt();
                            type = in.readInt();
                            role_id = in.readInt();
                            product_id = in.readString();
                            // readDouble followed by readFloat, matching writeDouble followed by
                            // writeFloat; a mismatch here would shift indate and every string and
                            // flag after it.
                            fee = in.readDouble();
                            price = in.readFloat();
                            indate = in.readInt();
                            mark = in.readString();
                            describe = in.readString();
                            is_subscribe = in.readByte() != 0;
                            is_default = in.readByte() != 0;
                            is_chat = in.readByte() != 0;
                            dou = in.readInt();
                            ver_from = in.readInt();
                            ver_to = in.readInt();
                        }

                        public int getId() {
                            return id;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public int getType() {
                            return type;
                        }

                        public void setType(int type) {
                            this.type = type;
                        }

                        public int getRole_id() {
                            return role_id;
                        }

                        public void setRole_id(int role_id) {
                            this.role_id = role_id;
                        }

                        public String getProduct_id() {
                            return product_id;
                        }

                        public void setProduct_id(String product_id) {
                            this.product_id = product_id;
                        }

                        public double getFee() {
                            return fee;
                        }

                        public void setFee(double fee) {
                            this.fee = fee;
                        }

                        public float getPrice() {
                            return price;
                        }

                        public void setPrice(float price) {
                            this.price = price;
                        }

                        public int getIndate() {
                            return indate;
                        }

                        public void setIndate(int indate) {
                            this.indate = indate;
                        }

                        public String getMark() {
                            return mark;
                        }

                        public void setMark(String mark) {
                            this.mark = mark;
                        }

                        public String getDescribe() {
                            return describe;
                        }

                        public void setDescribe(String describe) {
                            this.describe = describe;
                        }

                        public boolean isIs_subscribe() {
                            return is_subscribe;
                        }

                        public void setIs_subscribe(boolean is_subscribe) {
                            this.is_subscribe = is_subscribe;
                        }

                        public boolean isIs_default() {
                            return is_default;
                        }

                        public void setIs_default(boolean is_default) {
                            this.is_default = is_default;
                        }

                        public boolean isIs_chat() {
                            return is_chat;
                        }

                        public void setIs_chat(boolean is_chat) {
                            this.is_chat = is_chat;
                        }

                        public int getDou() {
                            return dou;
                        }

                        public void setDou(int dou) {
                            this.dou = dou;
                        }

                        public int getVer_from() {
                            return ver_from;
                        }

                        public void setVer_from(int ver_from) {
                            this.ver_from = ver_from;
                        }

                        public int getVer_to() {
                            return ver_to;
                        }

                        public void setVer_to(int ver_to) {
                            this.ver_to = ver_to;
                        }

                        /**
                         * Writes the fifteen fields in declaration order; the three booleans
                         * become 1 or 0 bytes.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeInt(id);
                            dest.writeInt(type);
                            dest.writeInt(role_id);
                            dest.writeString(product_id);
                            dest.writeDouble(fee);
                            dest.writeFloat(price);
                            dest.writeInt(indate);
                            dest.writeString(mark);
                            dest.writeString(describe);
                            dest.writeByte((byte) (is_subscribe ? 1 : 0));
                            dest.writeByte((byte) (is_default ? 1 : 0));
                            dest.writeByte((byte) (is_chat ? 1 : 0));
                            dest.writeInt(dou);
                            dest.writeInt(ver_from);
                            dest.writeInt(ver_to);
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * RoleBean passes this Creator to createTypedArrayList when rebuilding
                         * role_fee_list.
                         */
                        public static final Creator<RoleFeeListBean> CREATOR = new Creator<RoleFeeListBean>() {
                            @Override
                            public RoleFeeListBean createFromParcel(Parcel in) {
                                return new RoleFeeListBean(in);
                            }

                            @Override
                            public RoleFeeListBean[] newArray(int size) {
                                return new RoleFeeListBean[size];
                            }
                        };
                    }

                    /**
                     * One privilege entry of a role: two ints and five strings, among them ico and
                     * ico_grey as two separate icon strings. In a Parcel it takes exactly these
                     * seven values in declaration order.
                     */
                    public static class RolePrivilegeListBean implements Parcelable {

                        private int id;
                        private int role_id;
                        private String name;
                        private String ico;
                        private String ico_grey;
                        private String image;
                        private String title;

                        /**
                         * Reads the two ints and then the five strings, in the same order
                         * writeToParcel writes them; a null string reads back as null.
                         */
                        protected RolePrivilegeListBean(Parcel in) {
                            id = in.readInt();
                            role_id = in.readInt();
                            name = in.readString();
                            ico = in.readString();
                            ico_grey = in.readString();
                            image = in.readString();
                            title = in.readString();
                        }

                        public int getId() {
                            return id;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public int getRole_id() {
                            return role_id;
                        }

                        public void setRole_id(int role_id) {
                            this.role_id = role_id;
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

                        public String getIco_grey() {
                            return ico_grey;
                        }

                        public void setIco_grey(String ico_grey) {
                            this.ico_grey = ico_grey;
                        }

                        public String getImage() {
                            return image;
                        }

                        public void setImage(String image) {
                            this.image = image;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        /**
                         * Writes the seven fields in the order the constructor reads them.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeInt(id);
                            dest.writeInt(role_id);
                            dest.writeString(name);
                            dest.writeString(ico);
                            dest.writeString(ico_grey);
                            dest.writeString(image);
                            dest.writeString(title);
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * RoleBean passes this Creator to createTypedArrayList when rebuilding
                         * role_privilege_list.
                         */
                        public static final Creator<RolePrivilegeListBean> CREATOR = new Creator<RolePrivilegeListBean>() {
                            @Override
                            public RolePrivilegeListBean createFromParcel(Parcel in) {
                                return new RolePrivilegeListBean(in);
                            }

                            @Override
                            public RolePrivilegeListBean[] newArray(int size) {
                                return new RolePrivilegeListBean[size];
                            }
                        };
                    }
                }
            }

            /**
             * Pairs an is_use flag with an optional NobleBean. The flag is written as one byte
             * before the nested object, and nothing here ties the flag to whether noble is null,
             * so is_use can be true with no noble object.
             */
            public static class UserNobleBean implements Parcelable {

                private boolean is_use;
                private NobleBean noble;

                protected UserNobleBean(Parcel in) {
                    is_use = in.readByte() != 0;
                    // Read with NobleBean's class loader; a noble written as null comes back as
                    // null.
                    noble = in.readParcelable(NobleBean.class.getClassLoader());
                }

                public boolean isIs_use() {
                    return is_use;
                }

                public void setIs_use(boolean is_use) {
                    this.is_use = is_use;
                }

                public NobleBean getNoble() {
                    return noble;
                }

                public void setNoble(NobleBean noble) {
                    this.noble = noble;
                }

                /**
                 * Writes the flag byte first and then the nested noble, the same order the
                 * constructor reads.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeByte((byte) (is_use ? 1 : 0));
                    dest.writeParcelable(noble, flags);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<UserNobleBean> CREATOR = new Creator<UserNobleBean>() {
                    @Override
                    public UserNobleBean createFromParcel(Parcel in) {
                        return new UserNobleBean(in);
                    }

                    @Override
                    public UserNobleBean[] newArray(int size) {
                        return new UserNobleBean[size];
                    }
                };

                /**
                 * Details of a noble entry: an id, the strings name and ico, the ints danmu,
                 * danmu_overall and into_id, and three booleans. Its is_mysterious is a field of
                 * its own, separate from the one in SettingBean; a row can carry both and nothing
                 * here reconciles them.
                 */
                public static class NobleBean implements Parcelable {

                    private int id;
                    private String name;
                    private String ico;
                    private int danmu;
                    private int danmu_overall;
                    private int into_id;
                    private boolean is_chat_bg;
                    private boolean is_mysterious;
                    private boolean is_gift;

                    /**
                     * Reads one int, two strings, three ints and three bytes, in the same order
                     * writeToParcel writes them.
                     */
                    protected NobleBean(Parcel in) {
                        id = in.readInt();
                        name = in.readString();
                        ico = in.readString();
                        danmu = in.readInt();
                        danmu_overall = in.readInt();
                        into_id = in.readInt();
                        is_chat_bg = in.readByte() != 0;
                        is_mysterious = in.readByte() != 0;
                        is_gift = in.readByte() != 0;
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

                    public String getIco() {
                        return ico;
                    }

                    public void setIco(String ico) {
                        this.ico = ico;
                    }

                    public int getDanmu() {
                        return danmu;
                    }

                    public void setDanmu(int danmu) {
                        this.danmu = danmu;
                    }

                    public int getDanmu_overall() {
                        return danmu_overall;
                    }

                    public void setDanmu_overall(int danmu_overall) {
                        this.danmu_overall = danmu_overall;
                    }

                    public int getInto_id() {
                        return into_id;
                    }

                    public void setInto_id(int into_id) {
                        this.into_id = into_id;
                    }

                    public boolean isIs_chat_bg() {
                        return is_chat_bg;
                    }

                    public void setIs_chat_bg(boolean is_chat_bg) {
                        this.is_chat_bg = is_chat_bg;
                    }

                    public boolean isIs_mysterious() {
                        return is_mysterious;
                    }

                    public void setIs_mysterious(boolean is_mysterious) {
                        this.is_mysterious = is_mysterious;
                    }

                    public boolean isIs_gift() {
                        return is_gift;
                    }

                    public void setIs_gift(boolean is_gift) {
                        this.is_gift = is_gift;
                    }

                    /**
                     * Mirrors the constructor; the three booleans become 1 or 0 bytes at the end.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(id);
                        dest.writeString(name);
                        dest.writeString(ico);
                        dest.writeInt(danmu);
                        dest.writeInt(danmu_overall);
                        dest.writeInt(into_id);
                        dest.writeByte((byte) (is_chat_bg ? 1 : 0));
                        dest.writeByte((byte) (is_mysterious ? 1 : 0));
                        dest.writeByte((byte) (is_gift ? 1 : 0));
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Used by readParcelable in UserNobleBean, which finds it by name when
                     * rebuilding noble.
                     */
                    public static final Creator<NobleBean> CREATOR = new Creator<NobleBean>() {
                        @Override
                        public NobleBean createFromParcel(Parcel in) {
                            return new NobleBean(in);
                        }

                        @Override
                        public NobleBean[] newArray(int size) {
                            return new NobleBean[size];
                        }
                    };
                }
            }

            /**
             * Holds a single boolean and takes one byte in a Parcel. Because the row writes it
             * with writeParcelable, a missing setting comes back null, which readers have to tell
             * apart from a setting whose is_mysterious is false.
             */
            public static class SettingBean implements Parcelable {

                private boolean is_mysterious;

                /**
                 * Any nonzero byte reads back as true.
                 */
                protected SettingBean(Parcel in) {
                    is_mysterious = in.readByte() != 0;
                }

                public boolean isIs_mysterious() {
                    return is_mysterious;
                }

                public void setIs_mysterious(boolean is_mysterious) {
                    this.is_mysterious = is_mysterious;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeByte((byte) (is_mysterious ? 1 : 0));
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Used by readParcelable in ListSubBean, which finds it by name when rebuilding
                 * setting.
                 */
                public static final Creator<SettingBean> CREATOR = new Creator<SettingBean>() {
                    @Override
                    public SettingBean createFromParcel(Parcel in) {
                        return new SettingBean(in);
                    }

                    @Override
                    public SettingBean[] newArray(int size) {
                        return new SettingBean[size];
                    }
                };
            }

            /**
             * Wraps a FrameBean for a user row and implements IUserAvatarFrame through getFrame.
             * In a Parcel it holds only the nested frame, written with writeParcelable, so a null
             * frame comes back as null.
             */
            public static class UserFrameBean implements IUserAvatarFrame, Parcelable {

                private FrameBean frame;

                protected UserFrameBean(Parcel in) {
                    // Read with FrameBean's class loader, matching the single writeParcelable call
                    // in writeToParcel.
                    frame = in.readParcelable(FrameBean.class.getClassLoader());
                }

                @Override
                public FrameBean getFrame() {
                    return frame;
                }

                public void setFrame(FrameBean frame) {
                    this.frame = frame;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeParcelable(frame, flags);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Used by readParcelable in ListSubBean, which finds it by name when rebuilding
                 * user_frame.
                 */
                public static final Creator<UserFrameBean> CREATOR = new Creator<UserFrameBean>() {
                    @Override
                    public UserFrameBean createFromParcel(Parcel in) {
                        return new UserFrameBean(in);
                    }

                    @Override
                    public UserFrameBean[] newArray(int size) {
                        return new UserFrameBean[size];
                    }
                };

                /**
                 * Frame data for an avatar: an int id and seven strings, among them image, path,
                 * svga and webp, a card_wing string and two card color strings. It implements
                 * IAvatarFrame, and getId, getImage and getWebp are marked as overrides of that
                 * interface.
                 */
                public static class FrameBean implements IAvatarFrame, Parcelable {

                    private int id;
                    private String image;
                    private String path;
                    private String svga;
                    private String webp;
                    private String card_wing;
                    private String card_color_from;
                    private String card_color_to;

                    /**
                     * Reads the id and then the seven strings in declaration order, matching
                     * writeToParcel; each null string reads back as null.
                     */
                    protected FrameBean(Parcel in) {
                        id = in.readInt();
                        image = in.readString();
                        path = in.readString();
                        svga = in.readString();
                        webp = in.readString();
                        card_wing = in.readString();
                        card_color_from = in.readString();
                        card_color_to = in.readString();
                    }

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

                    public String getPath() {
                        return path;
                    }

                    public void setPath(String path) {
                        this.path = path;
                    }

                    public String getSvga() {
                        return svga;
                    }

                    public void setSvga(String svga) {
                        this.svga = svga;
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

                    /**
                     * Writes the id and then the seven strings in the same order the constructor
                     * reads them.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(id);
                        dest.writeString(image);
                        dest.writeString(path);
                        dest.writeString(svga);
                        dest.writeString(webp);
                        dest.writeString(card_wing);
                        dest.writeString(card_color_from);
                        dest.writeString(card_color_to);
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Used by readParcelable in UserFrameBean, which finds it by name when
                     * rebuilding frame.
                     */
                    public static final Creator<FrameBean> CREATOR = new Creator<FrameBean>() {
                        @Override
                        public FrameBean createFromParcel(Parcel in) {
                            return new FrameBean(in);
                        }

                        @Override
                        public FrameBean[] newArray(int size) {
                            return new FrameBean[size];
                        }
                    };
                }
            }
        }
    }
}
