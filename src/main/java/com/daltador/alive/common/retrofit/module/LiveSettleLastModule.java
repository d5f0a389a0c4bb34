/*
 * Holds a status code, a message, an is_outside flag and one InfoBean. The InfoBean carries
 * numeric figures (counts, earnings, credits and water amounts) plus an end_dateline string. Its
 * primitive fields read 0 when never set. The boxed Long and Double fields read null when never
 * set, except rich_point, which starts at 0.0. Code that turns the boxed values into primitives
 * must check for null first, or unboxing throws NullPointerException.
 */
package com.daltador.alive.common.retrofit.module;

public class LiveSettleLastModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Reads false when never set.
     */
    private boolean is_outside;
    private InfoBean info;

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

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public boolean isIs_outside() {
        return is_outside;
    }

    public void setIs_outside(boolean is_outside) {
        this.is_outside = is_outside;
    }

    public static class InfoBean {

        private int uid;
        private int person;
        private int fans;
        /**
         * mic_second, earning, earning_1, earning_2 and gold are primitive longs, so missing
         * values read 0 instead of null.
         */
        private long mic_second;
        private long earning;
        private long earning_1;
        private long earning_2;
        private long gold;
        /**
         * rmb is a primitive double while rich_point below is a boxed Double, so only rich_point
         * can hold null.
         */
        private double rmb;
        /**
         * Boxed Long that reads null when never set; fukubukuro and fukubukuro_water below behave
         * the same.
         */
        private Long water;//直播流水收益
        private Long fukubukuro;//直播间福袋退款
        private Long fukubukuro_water;//非直播福袋转流水收益
        private int minute;
        private int member;
        /**
         * Kept as a raw String; nothing in this class parses or checks its format.
         */
        private String end_dateline;
        private int gift_person;
        private long total_credits;
        private long credits;
        /**
         * Starts at 0.0, so getRich_point returns 0.0 rather than null until it is set.
         * setRich_point(null) can still make it null.
         */
        private Double rich_point=0d;
        /**
         * credits_water, active_water and contribute_credits are boxed Longs that read null when
         * never set. total_credits and credits above are primitive longs and read 0.
         */
        private Long credits_water;
        private Long active_water;
        private Long contribute_credits;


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

        public Long getCredits_water() {
            return credits_water;
        }

        public void setCredits_water(Long credits_water) {
            this.credits_water = credits_water;
        }

        public long getTotal_credits() {
            return total_credits;
        }

        public void setTotal_credits(long total_credits) {
            this.total_credits = total_credits;
        }

        public Long getActive_water() {
            return active_water;
        }

        public void setActive_water(Long active_water) {
            this.active_water = active_water;
        }

        public int getMember() {
            return member;
        }

        public void setMember(int member) {
            this.member = member;
        }

        public long getMic_second() {
            return mic_second;
        }

        public void setMic_second(long mic_second) {
            this.mic_second = mic_second;
        }

        public long getCredits() {
            return credits;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }


        public Long getFukubukuro_water() {
            return fukubukuro_water;
        }

        public void setFukubukuro_water(Long fukubukuro_water) {
            this.fukubukuro_water = fukubukuro_water;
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

        public Long getWater() {
            return water;
        }

        public void setWater(Long water) {
            this.water = water;
        }

        public int getGift_person() {
            return gift_person;
        }

        public void setGift_person(int gift_person) {
            this.gift_person = gift_person;
        }

        public long getEarning() {
            return earning;
        }

        public void setEarning(long earning) {
            this.earning = earning;
        }

        public long getEarning_1() {
            return earning_1;
        }

        public void setEarning_1(long earning_1) {
            this.earning_1 = earning_1;
        }

        public long getEarning_2() {
            return earning_2;
        }

        public void setEarning_2(long earning_2) {
            this.earning_2 = earning_2;
        }

        public Long getFukubukuro() {
            return fukubukuro;
        }

        public void setFukubukuro(Long fukubukuro) {
            this.fukubukuro = fukubukuro;
        }

        public String getEnd_dateline() {
            return end_dateline;
        }

        public void setEnd_dateline(String end_dateline) {
            this.end_dateline = end_dateline;
        }

        public double getRmb() {
            return rmb;
        }

        public void setRmb(double rmb) {
            this.rmb = rmb;
        }

        /**
         * Unboxing the result to double throws NullPointerException only when null was set
         * explicitly, since the field starts at 0.0.
         */
        public Double getRich_point() {
            return rich_point;
        }

        public void setRich_point(Double rich_point) {
            this.rich_point = rich_point;
        }

        public Long getContribute_credits() {
            return contribute_credits;
        }

        public void setContribute_credits(Long contribute_credits) {
            this.contribute_credits = contribute_credits;
        }
    }
}
