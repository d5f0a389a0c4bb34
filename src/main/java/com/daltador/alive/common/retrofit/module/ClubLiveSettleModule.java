/*
 * Holds a settlement list response: a status code, a message, and a list of ListBean rows, each
 * describing one settled time span for a user. The class only stores and returns values; any
 * totals or conversions across rows are left to callers. The list is null until setList is called,
 * and getList hands back the same list object rather than a copy.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class ClubLiveSettleModule extends ErrorModule {

    private int ret;
    private String msg;
    private List<ListBean> list;

    /**
     * Overrides the supertype's getRet, so handlers working on ErrorModule see this ret.
     */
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

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One settlement row. Being a static nested class, rows can exist without a
     * ClubLiveSettleModule instance.
     */
    public static class ListBean {

        private int uid;
        private int minute;
        private long gold;
        private long credits;
        private int fans;
        private int person;
        /**
         * Begin and end times are kept as raw strings. Nothing here parses or orders them, so an
         * end earlier than the begin is stored unchanged.
         */
        private String end_dateline;
        /**
         * rmb is the only float field. The other amounts are long and hold whole numbers exactly,
         * while rmb carries float rounding.
         */
        private float rmb;
        private String begin_dateline;
        private long fukubukuro;
        private long water;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public long getGold() {
            return gold;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public long getCredits() {
            return credits;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getPerson() {
            return person;
        }

        public void setPerson(int person) {
            this.person = person;
        }

        public String getEnd_dateline() {
            return end_dateline;
        }

        public void setEnd_dateline(String end_dateline) {
            this.end_dateline = end_dateline;
        }

        public float getRmb() {
            return rmb;
        }

        public void setRmb(float rmb) {
            this.rmb = rmb;
        }

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public void setBegin_dateline(String begin_dateline) {
            this.begin_dateline = begin_dateline;
        }

        public long getWater() {
            return water;
        }

        public void setWater(long water) {
            this.water = water;
        }

        public long getFukubukuro() {
            return fukubukuro;
        }

        public void setFukubukuro(long fukubukuro) {
            this.fukubukuro = fukubukuro;
        }
    }
}
