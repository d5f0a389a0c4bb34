/*
 * Plain data for a PK session between two users, a from side and a to side. Each side has a uid, a
 * long value, a PkUserInfo record, RTMP push and play, FLV play and RTC stream addresses, TRTC
 * room data, a PK grade, a list of PkUserInfo entries and a mute flag. Shared fields hold the
 * session id, status, winner and loser uids, end and kick flags, three countdowns, duration,
 * result and mode. Every member is a hand-written getter or setter with no checks, plus toString
 * methods for debug text. The nested TRTCBean, LivePKGradeBean and PKGradeBean hold the room and
 * grade parts.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.retrofit.module_interface.IDan;
import com.daltador.alive.common.retrofit.module_interface.IUserDan;

import java.util.List;

public class LiveMikeInfo {
    /**
     * Builds one debug line; string concatenation calls each nested object's toString and prints
     * the text null for an unset reference instead of throwing.
     */
    @Override
    public String toString() {
        return "LiveMikeInfo{" +
                "id=" + id +
                ", from_uid=" + from_uid +
                ", to_uid=" + to_uid +
                ", from_value=" + from_value +
                ", to_value=" + to_value +
                ", status=" + status +
                ", win_uid=" + win_uid +
                ", lose_uid=" + lose_uid +
                ", is_end=" + is_end +
                ", is_kick=" + is_kick +
                ", from_user=" + from_user +
                ", to_user=" + to_user +
                ", countdown_result=" + countdown_result +
                ", countdown_end=" + countdown_end +
                ", countdown=" + countdown +
                ", duration=" + duration +
                ", result=" + result +
                ", mode=" + mode +
                ", from_trtc=" + from_trtc +
                ", to_trtc=" + to_trtc +
                ", to_push_rtmp='" + to_push_rtmp + '\'' +
                ", to_play_rtmp='" + to_play_rtmp + '\'' +
                ", to_play_flv='" + to_play_flv + '\'' +
                ", mix_rtmp='" + mix_rtmp + '\'' +
                ", from_push_rtmp='" + from_push_rtmp + '\'' +
                ", from_play_rtmp='" + from_play_rtmp + '\'' +
                ", from_play_flv='" + from_play_flv + '\'' +
                ", from_pk_grade=" + from_pk_grade +
                ", to_pk_grade=" + to_pk_grade +
                ", from_value_list=" + from_value_list +
                ", to_value_list=" + to_value_list +
                ", from_set_mute=" + from_set_mute +
                ", to_set_mute=" + to_set_mute +
                '}';
    }

    /**
     * Shared session fields; ints and booleans start at 0 and false when nothing sets them, so
     * win_uid and lose_uid read 0 until assigned.
     */
    private int id;
    private int from_uid;
    private int to_uid;
    /**
     * Values are long on both sides, so compare them as long; narrowing to int would wrap once a
     * value passes 2147483647.
     */
    private long from_value;
    private long to_value;
    private int status;
    private int win_uid;
    private int lose_uid;
    private boolean is_end;
    private boolean is_kick;
    /**
     * User record for each side; either may be null until assigned.
     */
    private PkUserInfo from_user;
    private PkUserInfo to_user;
    /**
     * Three separate countdown ints plus duration; each is returned exactly as stored, with no
     * unit conversion in this class.
     */
    private int countdown_result;
    private int countdown_end;
    private int countdown;
    private int duration;
    private int result;
    /**
     * The only field of this class with a non-default initializer: an object made with new reports
     * mode 1 until setMode changes it, while every other int starts at 0.
     */
    private int mode = 1;
    /**
     * TRTC room data for each side, held in the nested TRTCBean.
     */
    private TRTCBean from_trtc;
    private TRTCBean to_trtc;
    /**
     * Stream addresses are kept as plain strings, one set per side plus the shared mix_rtmp;
     * nothing here parses or validates them, so null or empty values pass through unchanged.
     */
    private String to_push_rtmp;
    private String to_play_rtmp;
    private String to_play_flv;
    private String mix_rtmp;
    private String from_push_rtmp;
    private String from_play_rtmp;
    private String from_play_flv;
    /**
     * RTC addresses mirror the RTMP set, with push and play for each side.
     */
    private String to_push_rtc;
    private String to_play_rtc;
    private String from_push_rtc;
    private String from_play_rtc;
    /**
     * PK grade for each side, wrapping uid, score, victory and a nested grade level.
     */
    private LivePKGradeBean from_pk_grade;
    private LivePKGradeBean to_pk_grade;
    /**
     * PkUserInfo lists for each side, held alongside the single from_user and to_user records.
     */
    private List<PkUserInfo> from_value_list;
    private List<PkUserInfo> to_value_list;

    /**
     * Mute flag for each side, both false by default.
     */
    private boolean from_set_mute;
    private boolean to_set_mute;

    /**
     * Boolean accessors put is before the full field name, giving names such as isFrom_set_mute
     * and isIs_kick.
     */
    public boolean isFrom_set_mute() {
        return from_set_mute;
    }

    public void setFrom_set_mute(boolean from_set_mute) {
        this.from_set_mute = from_set_mute;
    }

    public boolean isTo_set_mute() {
        return to_set_mute;
    }

    public void setTo_set_mute(boolean to_set_mute) {
        this.to_set_mute = to_set_mute;
    }

    //是否踢出
    public boolean isIs_kick() {
        return is_kick;
    }

    public void setIs_kick(boolean is_kick) {
        this.is_kick = is_kick;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * from_uid and to_uid name the two sides; nothing here checks that they differ or that they
     * match from_user and to_user.
     */
    public int getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(int from_uid) {
        this.from_uid = from_uid;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public long getFrom_value() {
        return from_value;
    }

    public void setFrom_value(long from_value) {
        this.from_value = from_value;
    }

    public long getTo_value() {
        return to_value;
    }

    public void setTo_value(long to_value) {
        this.to_value = to_value;
    }

    /**
     * Returns 0 until set; no method here works out the winner from from_value and to_value.
     */
    public int getWin_uid() {
        return win_uid;
    }

    public void setWin_uid(int win_uid) {
        this.win_uid = win_uid;
    }

    public int getLose_uid() {
        return lose_uid;
    }

    public void setLose_uid(int lose_uid) {
        this.lose_uid = lose_uid;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public PkUserInfo getFrom_user() {
        return from_user;
    }

    public void setFrom_user(PkUserInfo from_user) {
        this.from_user = from_user;
    }

    public String getTo_push_rtmp() {
        return to_push_rtmp;
    }

    public void setTo_push_rtmp(String to_push_rtmp) {
        this.to_push_rtmp = to_push_rtmp;
    }

    public String getTo_play_rtmp() {
        return to_play_rtmp;
    }

    public void setTo_play_rtmp(String to_play_rtmp) {
        this.to_play_rtmp = to_play_rtmp;
    }

    public String getMix_rtmp() {
        return mix_rtmp;
    }

    public void setMix_rtmp(String mix_rtmp) {
        this.mix_rtmp = mix_rtmp;
    }

    public String getFrom_push_rtmp() {
        return from_push_rtmp;
    }

    public void setFrom_push_rtmp(String from_push_rtmp) {
        this.from_push_rtmp = from_push_rtmp;
    }

    public String getFrom_play_rtmp() {
        return from_play_rtmp;
    }

    public void setFrom_play_rtmp(String from_play_rtmp) {
        this.from_play_rtmp = from_play_rtmp;
    }

    public PkUserInfo getTo_user() {
        return to_user;
    }

    public void setTo_user(PkUserInfo to_user) {
        this.to_user = to_user;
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

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public TRTCBean getFrom_trtc() {
        return from_trtc;
    }

    public void setFrom_trtc(TRTCBean from_trtc) {
        this.from_trtc = from_trtc;
    }

    public TRTCBean getTo_trtc() {
        return to_trtc;
    }

    public void setTo_trtc(TRTCBean to_trtc) {
        this.to_trtc = to_trtc;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this object's list too; it is null until set.
     */
    public List<PkUserInfo> getFrom_value_list() {
        return from_value_list;
    }

    public void setFrom_value_list(List<PkUserInfo> from_value_list) {
        this.from_value_list = from_value_list;
    }

    public List<PkUserInfo> getTo_value_list() {
        return to_value_list;
    }

    public void setTo_value_list(List<PkUserInfo> to_value_list) {
        this.to_value_list = to_value_list;
    }

    public String getTo_play_flv() {
        return to_play_flv;
    }

    public void setTo_play_flv(String to_play_flv) {
        this.to_play_flv = to_play_flv;
    }

    public String getFrom_play_flv() {
        return from_play_flv;
    }

    public void setFrom_play_flv(String from_play_flv) {
        this.from_play_flv = from_play_flv;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    /**
     * Returns 1 unless the field was changed after construction.
     */
    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public LivePKGradeBean getFrom_pk_grade() {
        return from_pk_grade;
    }

    public void setFrom_pk_grade(LivePKGradeBean from_pk_grade) {
        this.from_pk_grade = from_pk_grade;
    }

    public LivePKGradeBean getTo_pk_grade() {
        return to_pk_grade;
    }

    public void setTo_pk_grade(LivePKGradeBean to_pk_grade) {
        this.to_pk_grade = to_pk_grade;
    }

    public String getTo_push_rtc() {
        return to_push_rtc;
    }

    public void setTo_push_rtc(String to_push_rtc) {
        this.to_push_rtc = to_push_rtc;
    }

    public String getTo_play_rtc() {
        return to_play_rtc;
    }

    public void setTo_play_rtc(String to_play_rtc) {
        this.to_play_rtc = to_play_rtc;
    }

    public String getFrom_push_rtc() {
        return from_push_rtc;
    }

    public void setFrom_push_rtc(String from_push_rtc) {
        this.from_push_rtc = from_push_rtc;
    }

    public String getFrom_play_rtc() {
        return from_play_rtc;
    }

    public void setFrom_play_rtc(String from_play_rtc) {
        this.from_play_rtc = from_play_rtc;
    }

    /**
     * Room data for one side: a room id, a user signature string and a CDN switch flag. Static, so
     * it can be created without an enclosing LiveMikeInfo.
     */
    public static class TRTCBean {
        private int roomid;
        private String user_sig;
        /**
         * Defaults to true, so a new TRTCBean reports is_switch_cdn true until
         * setIs_switch_cdn(false) is called.
         */
        private boolean is_switch_cdn = true;

        /**
         * roomid is returned as stored and is 0 until set.
         */
        public int getRoomid() {
            return roomid;
        }

        public void setRoomid(int roomid) {
            this.roomid = roomid;
        }

        public String getUser_sig() {
            return user_sig;
        }

        public void setUser_sig(String user_sig) {
            this.user_sig = user_sig;
        }

        public boolean isIs_switch_cdn() {
            return is_switch_cdn;
        }

        public void setIs_switch_cdn(boolean is_switch_cdn) {
            this.is_switch_cdn = is_switch_cdn;
        }

        @Override
        public String toString() {
            return "TRTCBean{" +
                    "roomid=" + roomid +
                    ", user_sig='" + user_sig + '\'' +
                    ", is_switch_cdn=" + is_switch_cdn +
                    '}';
        }
    }

    public static class LivePKGradeBean implements IUserDan {
        private int uid;
        private long score;
        private int victory;
        private PKGradeBean pk_grade;

        /**
         * uid of the side this grade belongs to; nothing here ties it to from_uid or to_uid.
         */
        @Override
        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * Score is long here as well, matching from_value and to_value.
         */
        @Override
        public long getScore() {
            return score;
        }

        public void setScore(long score) {
            this.score = score;
        }

        @Override
        public int getVictory() {
            return victory;
        }

        public void setVictory(int victory) {
            this.victory = victory;
        }

        @Override
        public PKGradeBean getPk_grade() {
            return pk_grade;
        }

        public void setPk_grade(PKGradeBean pk_grade) {
            this.pk_grade = pk_grade;
        }

        /**
         * The nested pk_grade prints through PKGradeBean.toString, or as null when unset.
         */
        @Override
        public String toString() {
            return "LivePKGradeBean{" +
                    "uid=" + uid +
                    ", score=" + score +
                    ", victory=" + victory +
                    ", pk_grade=" + pk_grade +
                    '}';
        }

        /**
         * Grade level details for IDan: id, level and sub level, name, image, a colour plus a from
         * and to colour pair, and a star count. Nested static inside LivePKGradeBean, so other
         * code names it LiveMikeInfo.LivePKGradeBean.PKGradeBean.
         */
        public static class PKGradeBean implements IDan {
            private int id;
            private int lv;
            private int sub_lv;
            private String name;
            private String image;
            private String color;
            private String color_from;
            private String color_to;
            private int star;
            /**
             * Defaults to false and is read through isIs_star_digital.
             */
            private boolean is_star_digital;

            @Override
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            @Override
            public int getLv() {
                return lv;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

            @Override
            public int getSub_lv() {
                return sub_lv;
            }

            public void setSub_lv(int sub_lv) {
                this.sub_lv = sub_lv;
            }

            @Override
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            @Override
            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            @Override
            public String getColor_from() {
                return color_from;
            }

            public void setColor_from(String color_from) {
                this.color_from = color_from;
            }

            @Override
            public String getColor_to() {
                return color_to;
            }

            public void setColor_to(String color_to) {
                this.color_to = color_to;
            }

            @Override
            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            @Override
            public boolean isIs_star_digital() {
                return is_star_digital;
            }

            public void setIs_star_digital(boolean is_star_digital) {
                this.is_star_digital = is_star_digital;
            }

            /**
             * Each string field is wrapped in single quotes, so an empty string shows as '' and
             * stays distinct from a null field, which prints as 'null'.
             */
            @Override
            public String toString() {
                return "PKGradeBean{" +
                        "id=" + id +
                        ", lv=" + lv +
                        ", sub_lv=" + sub_lv +
                        ", name='" + name + '\'' +
                        ", image='" + image + '\'' +
                        ", color='" + color + '\'' +
                        ", color_from='" + color_from + '\'' +
                        ", color_to='" + color_to + '\'' +
                        ", star=" + star +
                        ", is_star_digital=" + is_star_digital +
                        '}';
            }
        }
    }
}
