/*
 * Carries the state for starting a pairing search: a ret code and msg that override ErrorModule's
 * accessors, the current pair record, a list of commend entries, and a find setting of delay and
 * tries. The nested beans are plain holders except UserPairBean.getTrtc_roomid, which derives its
 * value from two fields. Numeric fields default to 0 and object fields to null when not set.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class PairFindBeginModule extends ErrorModule{

    private int ret;
    private String msg;
    /**
     * Pair details; null until set, so callers must check before reading its fields.
     */
    private UserPairBean user_pair;
    /**
     * Entries of id and name only; the getter hands back the stored list itself.
     */
    private List<CommendListBean> commend_list;
    /**
     * Holds the delay and tries numbers; nothing in this class interprets them.
     */
    private UserPairFindBean user_pair_find;

    public UserPairBean getUser_pair() {
        return user_pair;
    }

    public void setUser_pair(UserPairBean user_pair) {
        this.user_pair = user_pair;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CommendListBean> getCommend_list() {
        return commend_list;
    }

    public void setCommend_list(List<CommendListBean> commend_list) {
        this.commend_list = commend_list;
    }

    public UserPairFindBean getUser_pair_find() {
        return user_pair_find;
    }

    public void setUser_pair_find(UserPairFindBean user_pair_find) {
        this.user_pair_find = user_pair_find;
    }

    /**
     * Static nested class, so it can be built without a PairFindBeginModule instance. It holds
     * both sides' uids, room ids, stream id, user sigs and timing values.
     */
    public static class UserPairBean {

        private int id;
        private int from_uid;

        /**
         * Stored as a long while trtc_roomid and getTrtc_roomid use int, which matters for the
         * fallback below.
         */
        private long roomid;

        /**
         * Zero or negative means unset for getTrtc_roomid.
         */
        private int trtc_roomid;
        private int to_uid;
        private int invite_duration;
        private String begin_dateline;
        private String from_stream_id;
        private int duration;
        private String from_user_sig;
        private String to_user_sig;
        private int countdown;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFrom_uid() {
            return from_uid;
        }

        public void setFrom_uid(int from_uid) {
            this.from_uid = from_uid;
        }

        public long getRoomid() {
            return roomid;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        // Falls back to roomid when no separate TRTC room id is set
        public int getTrtc_roomid() {
            // Only a strictly positive trtc_roomid wins: trtc_roomid 77 returns 77 whatever roomid
            // holds, while trtc_roomid 0 with roomid 1234 returns 1234. The int cast keeps only
            // the low 32 bits of roomid, so a roomid of 4294967297 comes back as 1.
            if(trtc_roomid > 0){
                return trtc_roomid;
            }else {
                return (int)roomid;
            }

        }

        /**
         * Setting 0 or a negative value makes getTrtc_roomid fall back to roomid again.
         */
        public void setTrtc_roomid(int trtc_roomid) {
            this.trtc_roomid = trtc_roomid;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public void setTo_uid(int to_uid) {
            this.to_uid = to_uid;
        }

        public int getInvite_duration() {
            return invite_duration;
        }

        public void setInvite_duration(int invite_duration) {
            this.invite_duration = invite_duration;
        }

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public void setBegin_dateline(String begin_dateline) {
            this.begin_dateline = begin_dateline;
        }

        public String getFrom_stream_id() {
            return from_stream_id;
        }

        public void setFrom_stream_id(String from_stream_id) {
            this.from_stream_id = from_stream_id;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getFrom_user_sig() {
            return from_user_sig;
        }

        public void setFrom_user_sig(String from_user_sig) {
            this.from_user_sig = from_user_sig;
        }

        public String getTo_user_sig() {
            return to_user_sig;
        }

        public void setTo_user_sig(String to_user_sig) {
            this.to_user_sig = to_user_sig;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }
    }

    /**
     * Static holder of two ints, delay and tries, both 0 when absent.
     */
    public static class UserPairFindBean {

        private int delay;
        private int tries;

        public int getDelay() {
            return delay;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public int getTries() {
            return tries;
        }

        public void setTries(int tries) {
            this.tries = tries;
        }
    }

    /**
     * Static holder for one id and name pair in commend_list.
     */
    public static class CommendListBean {

        private int id;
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
    }
}
