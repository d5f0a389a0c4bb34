/*
 * Mutable data holder for one PK list row: its getters and setters store and return fields as
 * given, with no validation or copying, and the only computed value is the row type. It implements
 * MultiItemEntity from BaseRecyclerViewAdapterHelper, so a multi-type adapter calls getItemType to
 * pick a layout, and that choice rests only on id. Nested UserInfo records hang off user,
 * fromUser, toUser and user_list, each carrying profile, stream and PK score fields plus an
 * optional PKValueUser list. ConnectPK groups four int values under connect_pk. No method calls
 * another, so id must be set before the adapter reads the type.
 */
package com.daltador.alive.common.retrofit.entities;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MultiPkInfo implements MultiItemEntity {

    private UserInfo user;
    /**
     * This is the only field getItemType reads: -1 selects type 1, and every other value selects
     * type 3, including the default 0 of an object whose id was never set.
     */
    private int id;
    private int uid;
    private int heats;
    private int pk_id;
    /**
     * Null until setConnect_pk is called, since nothing here creates a ConnectPK, so callers
     * reading its countdowns must check for null first.
     */
    private ConnectPK connect_pk;
    private String text;
    /**
     * fromUser and toUser are separate UserInfo references from user; each is null until its own
     * setter runs, and the getters do not fall back on one another.
     */
    private UserInfo fromUser;
    private UserInfo toUser;
    /**
     * setUser_list keeps the caller's list by reference and getUser_list returns that same list,
     * so a change made through either side shows up in both; null when never set.
     */
    private List<UserInfo> user_list;
    /**
     * All three flags start false and change only through their setters.
     */
    private boolean need_refresh;
    private boolean is_mike_begin;
    private boolean is_mike_invite;


    public UserInfo getUser() {
        return user;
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

    public int getHeats() {
        return heats;
    }

    public void setHeats(int heats) {
        this.heats = heats;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public int getPk_id() {
        return pk_id;
    }

    public void setPk_id(int pk_id) {
        this.pk_id = pk_id;
    }

    public ConnectPK getConnect_pk() {
        return connect_pk;
    }

    public void setConnect_pk(ConnectPK connect_pk) {
        this.connect_pk = connect_pk;
    }

    public List<UserInfo> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UserInfo> user_list) {
        this.user_list = user_list;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserInfo fromUser) {
        this.fromUser = fromUser;
    }

    public UserInfo getToUser() {
        return toUser;
    }

    public void setToUser(UserInfo toUser) {
        this.toUser = toUser;
    }

    public boolean isNeed_refresh() {
        return need_refresh;
    }

    public void setNeed_refresh(boolean need_refresh) {
        this.need_refresh = need_refresh;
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

    /**
     * Returns 1 when id is -1 and 3 otherwise, so only two layout types come from this class: id
     * -1 gives 1, while id 0 or 57 gives 3. The value is worked out on each call, so a later setId
     * changes the type reported on the next call.
     */
    @Override
    public int getItemType() {
        return id == -1?1:3;
    }

    /**
     * A static nested class, so instances need no enclosing MultiPkInfo and can be built and
     * listed on their own, as user_list does.
     */
    public static class UserInfo {

        /**
         * Kept as long, so credit totals beyond the int range of the other counters still fit;
         * defaults to 0.
         */
        private long sum_credits;

        public long getSum_credits() {
            return sum_credits;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }

        private int uid;
        private int uidx;
        private int pk_victory;
        private String nickname;
        private String avatar;
        private String flag_circle;
        private int gender;
        private int age;
        private String into_dateline;
        private int liveUid;
        private int status;
        private String play_rtmp;
        private String play_flv;
        private SettingBean setting;
        private boolean isSelect;
        private boolean isResult;
        private int online;
        private boolean isStart;
        private long roomid;
        /**
         * Boxed so a missing ranking stays null instead of reading as 0, unlike pk_value; unboxing
         * a null from getPk_ranking or getPk_result into an int throws NullPointerException.
         */
        private Integer pk_ranking;
        private int pk_value;
        private Integer pk_result;
        /**
         * Stored and returned by reference like user_list; null until set.
         */
        private List<PKValueUser> pk_value_list;
        /**
         * transient keeps the View out of Java serialization and out of any serializer that skips
         * transient fields, so a copy rebuilt from serialized data has view null until setView is
         * called again.
         */
        private transient View view;

        public SettingBean getSetting() {
            return setting;
        }

        public void setSetting(SettingBean setting) {
            this.setting = setting;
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

        public Integer getPk_ranking() {
            return pk_ranking;
        }

        public void setPk_ranking(Integer pk_ranking) {
            this.pk_ranking = pk_ranking;
        }

        public int getPk_victory() {
            return pk_victory;
        }

        public void setPk_victory(int pk_victory) {
            this.pk_victory = pk_victory;
        }

        public boolean isResult() {
            return isResult;
        }

        public void setResult(boolean result) {
            isResult = result;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public boolean isStart() {
            return isStart;
        }

        public void setStart(boolean start) {
            isStart = start;
        }

        public int getPk_value() {
            return pk_value;
        }

        public void setPk_value(int pk_value) {
            this.pk_value = pk_value;
        }

        public Integer getPk_result() {
            return pk_result;
        }

        public void setPk_result(Integer pk_result) {
            this.pk_result = pk_result;
        }

        public List<PKValueUser> getPk_value_list() {
            return pk_value_list;
        }

        public void setPk_value_list(List<PKValueUser> pk_value_list) {
            this.pk_value_list = pk_value_list;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getLiveUid() {
            return liveUid;
        }

        public void setLiveUid(int liveUid) {
            this.liveUid = liveUid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPlay_rtmp() {
            return play_rtmp;
        }

        public void setPlay_rtmp(String play_rtmp) {
            this.play_rtmp = play_rtmp;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public void setPlay_flv(String play_flv) {
            this.play_flv = play_flv;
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

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        public String getInto_dateline() {
            return into_dateline;
        }

        public void setInto_dateline(String into_dateline) {
            this.into_dateline = into_dateline;
        }

        public long getRoomid() {
            return roomid;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        /**
         * Holds only is_mysterious; the setting field is null until set, so
         * getSetting().isIs_mysterious() needs a null check first.
         */
        public static final class SettingBean {

            private boolean is_mysterious;

            public boolean isIs_mysterious() {
                return is_mysterious;
            }

            public void setIs_mysterious(boolean is_mysterious) {
                this.is_mysterious = is_mysterious;
            }
        }

        /**
         * One entry of pk_value_list; value here is int, whereas PkUserInfo keeps its value as
         * long, so moving numbers from that class into this one needs a narrowing cast.
         */
        public static final class PKValueUser {

            private int uid;
            private String avatar;
            private String nickname;
            private int live_uid;
            private boolean is_mysterious;
            private int value;
            private int pk_id;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }



            public boolean isIs_mysterious() {
                return is_mysterious;
            }

            public void setIs_mysterious(boolean is_mysterious) {
                this.is_mysterious = is_mysterious;
            }



            public int getPk_id() {
                return pk_id;
            }

            public void setPk_id(int pk_id) {
                this.pk_id = pk_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getLive_uid() {
                return live_uid;
            }

            public void setLive_uid(int live_uid) {
                this.live_uid = live_uid;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }

    /**
     * Plain holder of id, status and two countdown ints, all defaulting to 0; no method here
     * interprets status or counts the countdowns down.
     */
    public static class ConnectPK {

        private int id;
        private int status;
        private int countdown_result;
        private int countdown_end;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getCountdown_result() {
            return countdown_result;
        }

        public void setCountdown_result(int countdown_result) {
            this.countdown_result = countdown_result;
        }

        public int getCountdown_end() {
            return countdown_end;
        }

        public void setCountdown_end(int countdown_end) {
            this.countdown_end = countdown_end;
        }
    }
}
