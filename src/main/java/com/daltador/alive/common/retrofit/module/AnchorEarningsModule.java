/*
 * Holds an anchor earnings response: a status code and message that satisfy BaseModule, a
 * live-verify flag, and a nested InfoBean of per-anchor figures. Every member is a stored value
 * with a getter and setter, and no method computes, validates or links one field to another. Unset
 * int and long fields read as 0, while unset Strings and the InfoBean read as null, so callers
 * must null-check info and its String fields before use.
 */
package com.daltador.alive.common.retrofit.module;

/**
 * getRet and getMsg fulfil BaseModule, so code that handles any BaseModule can read the status and
 * message here without knowing the concrete type.
 */
public class AnchorEarningsModule implements BaseModule {

    private int ret;
    private String msg;
    /**
     * This is a boxed Boolean preset to false, so a freshly built object reads false rather than
     * null; once setLiveVerify(null) is called, unboxing the result into a boolean throws
     * NullPointerException.
     */
    private Boolean isLiveVerify = false;
    /**
     * Null until setInfoBean runs; getInfoBean hands back this same reference, so changes made
     * through it show up in this object.
     */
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

    /**
     * The accessor names drop the is prefix that the field carries, so a tool mapping by property
     * name sees liveVerify while one mapping by field name sees isLiveVerify.
     */
    public Boolean getLiveVerify() {
        return isLiveVerify;
    }

    public void setLiveVerify(Boolean liveVerify) {
        isLiveVerify = liveVerify;
    }

    public InfoBean getInfoBean() {
        return info;
    }

    public void setInfoBean(InfoBean info) {
        this.info = info;
    }

    /**
     * Per-anchor figures. The int fields hold at most 2147483647 while the credit and count fields
     * are long, so narrowing a long value into an int field can overflow.
     */
    public static class InfoBean {

        private int uid;
        private String nickname;
        private String avatar;
        /**
         * familyUId and family_id are two independent fields, and nothing here keeps them
         * consistent.
         */
        private int familyUId;
        private String anchor_level;
        private long credits;
        private long gift_credits;
        private long task_credits;
        private long award_task_credits;
        private long support_task_credits;
        private long additional_reward_credits;
        private String family_name;
        private int family_id;
        private long rich_point;
        private long guard_credits;

        private long dynamic_credits;
        /**
         * efficient_live_times and sum_live_times are set separately, and nothing in this class
         * relates the two counts.
         */
        private int efficient_live_times;
        private int sum_live_times;
        private long sum_gift_water;
        private long sum_gift_count;

        private long add_fans;
        private long live_views;
        private long lucky_credits;
        private long luxury_credits;
        private long deluxe_credits;
        private int  valid_day;
        /**
         * Stored as given: no method adds up credits, gift_credits, task_credits or the other
         * credit fields, so this total matches them only if whoever set them made it so.
         */
        private long  total_sum_credits;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getFamilyUId() {
            return familyUId;
        }

        public void setFamilyUId(int familyUId) {
            this.familyUId = familyUId;
        }

        /**
         * anchor_level is kept as a String, so any numeric use requires the caller to parse it,
         * and it is null when unset.
         */
        public String getAnchor_level() {
            return anchor_level;
        }

        public void setAnchor_level(String anchor_level) {
            this.anchor_level = anchor_level;
        }

        /**
         * Like every long getter here, this returns 0 both when the value really was 0 and when it
         * was never set.
         */
        public long getCredits() {
            return credits;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public String getFamily_name() {
            return family_name;
        }

        public void setFamily_name(String family_name) {
            this.family_name = family_name;
        }

        public int getFamily_id() {
            return family_id;
        }

        public void setFamily_id(int family_id) {
            this.family_id = family_id;
        }

        public long getGift_credits() {
            return gift_credits;
        }

        public long getTask_credits() {
            return task_credits;
        }

        public void setTask_credits(long task_credits) {
            this.task_credits = task_credits;
        }

        public void setGift_credits(long gift_credits) {
            this.gift_credits = gift_credits;
        }

        public long getAward_task_credits() {
            return award_task_credits;
        }

        public void setAward_task_credits(long award_task_credits) {
            this.award_task_credits = award_task_credits;
        }

        public long getSupport_task_credits() {
            return support_task_credits;
        }

        public void setSupport_task_credits(long support_task_credits) {
            this.support_task_credits = support_task_credits;
        }

        public long getAdditional_reward_credits() {
            return additional_reward_credits;
        }

        public void setAdditional_reward_credits(long additional_reward_credits) {
            this.additional_reward_credits = additional_reward_credits;
        }

        public long getRich_point() {
            return rich_point;
        }

        public void setRich_point(long rich_point) {
            this.rich_point = rich_point;
        }

        public long getGuard_credits() {
            return guard_credits;
        }

        public void setGuard_credits(long guard_credits) {
            this.guard_credits = guard_credits;
        }

        public long getDynamic_credits() {
            return dynamic_credits;
        }

        public void setDynamic_credits(long dynamic_credits) {
            this.dynamic_credits = dynamic_credits;
        }

        public int getEfficient_live_times() {
            return efficient_live_times;
        }

        public void setEfficient_live_times(int efficient_live_times) {
            this.efficient_live_times = efficient_live_times;
        }

        public int getSum_live_times() {
            return sum_live_times;
        }

        public void setSum_live_times(int sum_live_times) {
            this.sum_live_times = sum_live_times;
        }

        public long getSum_gift_water() {
            return sum_gift_water;
        }

        public void setSum_gift_water(long sum_gift_water) {
            this.sum_gift_water = sum_gift_water;
        }

        public long getSum_gift_count() {
            return sum_gift_count;
        }

        public void setSum_gift_count(long sum_gift_count) {
            this.sum_gift_count = sum_gift_count;
        }

        public long getAdd_fans() {
            return add_fans;
        }

        public void setAdd_fans(long add_fans) {
            this.add_fans = add_fans;
        }

        public long getLive_views() {
            return live_views;
        }

        public void setLive_views(long live_views) {
            this.live_views = live_views;
        }

        public long getLucky_credits() {
            return lucky_credits;
        }

        public void setLucky_credits(long lucky_credits) {
            this.lucky_credits = lucky_credits;
        }

        public long getLuxury_credits() {
            return luxury_credits;
        }

        public void setLuxury_credits(long luxury_credits) {
            this.luxury_credits = luxury_credits;
        }

        public long getDeluxe_credits() {
            return deluxe_credits;
        }

        public void setDeluxe_credits(long deluxe_credits) {
            this.deluxe_credits = deluxe_credits;
        }

        public int getValid_day() {
            return valid_day;
        }

        public void setValid_day(int valid_day) {
            this.valid_day = valid_day;
        }

        public long getTotal_sum_credits() {
            return total_sum_credits;
        }

        public void setTotal_sum_credits(long total_sum_credits) {
            this.total_sum_credits = total_sum_credits;
        }
    }
}
