/*
 * Holds a response-shaped record of gift transactions: a status code and message pair, a list of
 * per-gift entries, and a separate count. Every member is a plain field with a getter and setter,
 * so nothing here validates, computes or cross-checks values; whatever fills the object decides
 * what they hold. getRet and getMsg override accessors declared higher in the ErrorModule
 * hierarchy, so code that only sees the supertype reads this class's own ret and msg fields. Until
 * set, numbers read as 0, booleans as false, and the list and strings as null.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserGiftModule extends ErrorModule {

    /**
     * The overriding getRet below returns this field, not any state the supertype may keep, so
     * setRet here is what changes the value callers see.
     */
    private int ret;
    private String msg;
    /**
     * Null until setList is called; getList hands back this same reference, so a caller that
     * changes the returned list changes this object's contents too.
     */
    private List<ListBean> list;
    /**
     * Kept apart from list and never derived from list.size(), so the two can disagree, for
     * example a count of 40 alongside a list of 10 entries.
     */
    private long gift_count;

    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Like getRet, this overrides the supertype accessor and returns this class's msg, which is
     * null unless setMsg has run.
     */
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

    /**
     * Stores the caller's list as is; passing null makes getList return null again rather than an
     * empty list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public long getGift_count() {
        return gift_count;
    }

    public void setGift_count(long gift_count) {
        this.gift_count = gift_count;
    }

    /**
     * One gift entry. Fields are only stored and returned; no method relates one to another, so
     * after_gold is never computed from change_gold and gift_number is never multiplied into any
     * amount.
     */
    public static class ListBean {

        private String flag_circle;
        private int id;
        private int uid;
        private int gift_number;
        private int gift_to_fukubukuro;
        private String avatar;
        private String nickname;
        private int gift_id;
        private String gift_name;
        private String gift_image;
        private int gift_type;
        /**
         * change_gold and after_gold are long while the other gold amounts are int, so values
         * above 2,147,483,647 fit only in these two; copying them into the int fields would
         * overflow.
         */
        private long change_gold;
        private long after_gold;
        private int gift_to_gold;
        private int gift_to_credits;
        private int gift_from_gold;
        /**
         * Defaults to false; its getter is named isIs_pack, the boolean-getter prefix applied to
         * the field name as it stands.
         */
        private boolean is_pack;
        private int to_uid;
        private String to_nickname;
        private String from_nickname;
        private int gift_from_sum_gold;
        private String gift_type_name;
        private int change_credits;
        /**
         * Kept as a String; nothing here parses or validates it.
         */
        private String dateline;

        private int gift_to_credits_water;

        private int gift_active_water;
        private int gift_to_exp;
        private int gift_from_exp;
        private int uidx;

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

        public int getGift_to_fukubukuro() {
            return gift_to_fukubukuro;
        }

        public void setGift_to_fukubukuro(int gift_to_fukubukuro) {
            this.gift_to_fukubukuro = gift_to_fukubukuro;
        }

        public String getFrom_nickname() {
            return from_nickname;
        }

        public void setFrom_nickname(String from_nickname) {
            this.from_nickname = from_nickname;
        }

        public String getTo_nickname() {
            return to_nickname;
        }

        public void setTo_nickname(String to_nickname) {
            this.to_nickname = to_nickname;
        }

        public int getGift_to_credits_water() {
            return gift_to_credits_water;
        }

        public void setGift_to_credits_water(int gift_to_credits_water) {
            this.gift_to_credits_water = gift_to_credits_water;
        }

        public int getGift_active_water() {
            return gift_active_water;
        }

        public void setGift_active_water(int gift_active_water) {
            this.gift_active_water = gift_active_water;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public void setTo_uid(int to_uid) {
            this.to_uid = to_uid;
        }

        public int getUidx() {
            return uidx;
        }

        public void setUidx(int uidx) {
            this.uidx = uidx;
        }

        public int getGift_id() {
            return gift_id;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_image() {
            return gift_image;
        }

        public void setGift_image(String gift_image) {
            this.gift_image = gift_image;
        }

        public long getChange_gold() {
            return change_gold;
        }

        public void setChange_gold(long change_gold) {
            this.change_gold = change_gold;
        }

        public long getAfter_gold() {
            return after_gold;
        }

        public void setAfter_gold(long after_gold) {
            this.after_gold = after_gold;
        }

        public boolean isIs_pack() {
            return is_pack;
        }

        public void setIs_pack(boolean is_pack) {
            this.is_pack = is_pack;
        }

        public int getGift_type() {
            return gift_type;
        }

        public void setGift_type(int gift_type) {
            this.gift_type = gift_type;
        }

        public int getGift_to_credits() {
            return gift_to_credits;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public void setFlag_circle(String flag_circle) {
            this.flag_circle = flag_circle;
        }

        /**
         * The getter and setter for gift_to_credits sit on either side of the flag_circle
         * accessors, but they still read and write the same int field.
         */
        public void setGift_to_credits(int gift_to_credits) {
            this.gift_to_credits = gift_to_credits;
        }

        public int getGift_to_gold() {
            return gift_to_gold;
        }

        public void setGift_to_gold(int gift_to_gold) {
            this.gift_to_gold = gift_to_gold;
        }

        public int getGift_from_gold() {
            return gift_from_gold;
        }

        public void setGift_from_gold(int gift_from_gold) {
            this.gift_from_gold = gift_from_gold;
        }

        public int getGift_to_exp() {
            return gift_to_exp;
        }

        public void setGift_to_exp(int gift_to_exp) {
            this.gift_to_exp = gift_to_exp;
        }

        public int getGift_from_exp() {
            return gift_from_exp;
        }

        public void setGift_from_exp(int gift_from_exp) {
            this.gift_from_exp = gift_from_exp;
        }

        public int getGift_number() {
            return gift_number;
        }

        public void setGift_number(int gift_number) {
            this.gift_number = gift_number;
        }

        /**
         * An int, unlike change_gold and after_gold, so a summed amount larger than
         * Integer.MAX_VALUE cannot be held here.
         */
        public int getGift_from_sum_gold() {
            return gift_from_sum_gold;
        }

        public void setGift_from_sum_gold(int gift_from_sum_gold) {
            this.gift_from_sum_gold = gift_from_sum_gold;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getGift_type_name() {
            return gift_type_name;
        }

        public void setGift_type_name(String gift_type_name) {
            this.gift_type_name = gift_type_name;
        }

        /**
         * change_credits is an int while change_gold is a long, so credit and gold changes do not
         * share a range.
         */
        public int getChange_credits() {
            return change_credits;
        }

        public void setChange_credits(int change_credits) {
            this.change_credits = change_credits;
        }
    }
}
