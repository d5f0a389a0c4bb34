/*
 * Models a response with a status, a message, a top-level is_outside flag and five StatisBean
 * sections: live, party, family, other and earning. Each StatisBean is a flat record of counters,
 * amounts, labels and date strings. It also implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library, so a multi-type list adapter can choose a layout from
 * getItemType. Apart from getItemType, every method stores or returns a single field with no
 * arithmetic or validation. Each section is null until its setter is called.
 */
package com.daltador.alive.common.retrofit.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.retrofit.entities.UserEarningsValueInfo;

import java.util.List;

/**
 * Implements BaseModule directly instead of extending ErrorModule like the other response classes
 * shown here.
 */
public class UserEarningsStatisModule implements BaseModule {

    private int ret;
    private String msg;

    /**
     * This flag is separate from the is_outside field inside each StatisBean. Setting one does not
     * change the other.
     */
    private boolean is_outside;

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
    /**
     * These five sections are independent objects. Nothing here sums them or relates them to one
     * another.
     */
    private StatisBean live;
    private StatisBean party;
    private StatisBean family;
    private StatisBean other;
    private StatisBean earning;

    public StatisBean getLive() {
        return live;
    }

    public void setLive(StatisBean live) {
        this.live = live;
    }

    public StatisBean getParty() {
        return party;
    }

    public void setParty(StatisBean party) {
        this.party = party;
    }

    public StatisBean getFamily() {
        return family;
    }

    public void setFamily(StatisBean family) {
        this.family = family;
    }

    public StatisBean getOther() {
        return other;
    }

    public void setOther(StatisBean other) {
        this.other = other;
    }

    public StatisBean getEarning() {
        return earning;
    }

    public void setEarning(StatisBean earning) {
        this.earning = earning;
    }

    public boolean isIs_outside() {
        return is_outside;
    }

    public void setIs_outside(boolean is_outside) {
        this.is_outside = is_outside;
    }

    /**
     * A flat statistics record. Its getters return stored values only, and getItemType maps
     * local_type to an adapter view type.
     */
    public static class StatisBean implements MultiItemEntity {

        private int uid;
        /**
         * Its getter is named getNeed_detail rather than isNeed_detail, and it defaults to false.
         */
        private boolean need_detail;
        private int fans;
        private long gold;
        private long water;
        private String title;
        /**
         * Read by getItemType to decide the view type.
         */
        private int local_type;
        private long fukubukuro;
        private long guard_credits;

        /**
         * Stored as given. No relation to guard_credits is computed here.
         */
        private long guard_credits_water;

        public long getGuard_credits_water() {
            return guard_credits_water;
        }

        public void setGuard_credits_water(long guard_credits_water) {
            this.guard_credits_water = guard_credits_water;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * Returns the minute field, which is declared further down. Java allows a method to use a
         * field declared later in the class.
         */
        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        private long fukubukuro_water;
        private boolean local_less;
        /**
         * rmb is a float, unlike the long amounts around it, so it holds fractional values with
         * float precision.
         */
        private float rmb;
        private int gift_person;
        /**
         * begin_dateline and end_dateline are plain Strings. Nothing here parses them or checks
         * that begin comes before end.
         */
        private String begin_dateline;
        private String end_dateline;
        private int minute;

        private long earning;
        private long contact;
        private long credits;
        private int person;
        private long water_credits;
        private long fukubukuro_credits;
        private long fukubukuro_credits_water;
        private long water_credits_water;
        /**
         * Per-section flag, separate from the response-level is_outside.
         */
        private boolean is_outside;

        private long party_credits;
        private long family_credits;
        /**
         * Null until set, and stored as the reference passed in.
         */
        private List<UserEarningsValueInfo> local_value_list;

        private long total_credits;
        private long credits_water;
        private long contact_water;
        private long settle_credits;


        /**
         * A boxed Long, unlike the other amounts, so it can hold null.
         */
        private Long active_water;
        /**
         * earning_1 and earning_2 are stored independently of earning. No sum or split is computed
         * here.
         */
        private long earning_1;
        private long earning_2;

        public long getGold() {
            return gold;
        }

        public void setGold(long gold) {
            this.gold = gold;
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

        public long getFukubukuro_credits() {
            return fukubukuro_credits;
        }

        public void setFukubukuro_credits(long fukubukuro_credits) {
            this.fukubukuro_credits = fukubukuro_credits;
        }

        public long getFukubukuro_credits_water() {
            return fukubukuro_credits_water;
        }

        public void setFukubukuro_credits_water(long fukubukuro_credits_water) {
            this.fukubukuro_credits_water = fukubukuro_credits_water;
        }

        public long getWater_credits_water() {
            return water_credits_water;
        }

        public void setWater_credits_water(long water_credits_water) {
            this.water_credits_water = water_credits_water;
        }

        public int getGift_person() {
            return gift_person;
        }

        public void setGift_person(int gift_person) {
            this.gift_person = gift_person;
        }

        public long getWater_credits() {
            return water_credits;
        }

        public void setWater_credits(long water_credits) {
            this.water_credits = water_credits;
        }

        public boolean isIs_outside() {
            return is_outside;
        }

        public void setIs_outside(boolean is_outside) {
            this.is_outside = is_outside;
        }

        public long getParty_credits() {
            return party_credits;
        }

        public void setParty_credits(long party_credits) {
            this.party_credits = party_credits;
        }

        public long getFamily_credits() {
            return family_credits;
        }

        public void setFamily_credits(long family_credits) {
            this.family_credits = family_credits;
        }

        public float getRmb() {
            return rmb;
        }

        public void setRmb(float rmb) {
            this.rmb = rmb;
        }

        public long getEarning() {
            return earning;
        }

        public void setEarning(long earning) {
            this.earning = earning;
        }

        public long getSettle_credits() {
            return settle_credits;
        }

        public void setSettle_credits(long settle_credits) {
            this.settle_credits = settle_credits;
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

        /**
         * May return null. Unboxing the result into a long throws NullPointerException in that
         * case.
         */
        public Long getActive_water() {
            return active_water;
        }

        public void setActive_water(Long active_water) {
            this.active_water = active_water;
        }

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public void setBegin_dateline(String begin_dateline) {
            this.begin_dateline = begin_dateline;
        }

        public String getEnd_dateline() {
            return end_dateline;
        }

        public void setEnd_dateline(String end_dateline) {
            this.end_dateline = end_dateline;
        }

        public List<UserEarningsValueInfo> getLocal_value_list() {
            return local_value_list;
        }

        public void setLocal_value_list(List<UserEarningsValueInfo> local_value_list) {
            this.local_value_list = local_value_list;
        }

        public long getTotal_credits() {
            return total_credits;
        }

        public boolean isLocal_less() {
            return local_less;
        }

        public void setLocal_less(boolean local_less) {
            this.local_less = local_less;
        }

        public void setTotal_credits(long total_credits) {
            this.total_credits = total_credits;
        }

        public long getWater() {
            return water;
        }

        public void setWater(long water) {
            this.water = water;
        }

        public long getFukubukuro_water() {
            return fukubukuro_water;
        }

        public void setFukubukuro_water(long fukubukuro_water) {
            this.fukubukuro_water = fukubukuro_water;
        }

        public long getCredits() {
            return credits;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public long getCredits_water() {
            return credits_water;
        }

        public void setCredits_water(long credits_water) {
            this.credits_water = credits_water;
        }

        public long getFukubukuro() {
            return fukubukuro;
        }

        public void setFukubukuro(long fukubukuro) {
            this.fukubukuro = fukubukuro;
        }

        public long getGuard_credits() {
            return guard_credits;
        }

        public void setGuard_credits(long guard_credits) {
            this.guard_credits = guard_credits;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLocal_type() {
            return local_type;
        }

        public void setLocal_type(int local_type) {
            this.local_type = local_type;
        }

        public long getContact_water() {
            return contact_water;
        }

        public void setContact_water(long contact_water) {
            this.contact_water = contact_water;
        }

        public long getContact() {
            return contact;
        }

        public void setContact(long contact) {
            this.contact = contact;
        }

        public boolean getNeed_detail() {
            return need_detail;
        }

        public void setNeed_detail(boolean need_detail) {
            this.need_detail = need_detail;
        }

        // Entries with a positive local_type use the detail item layout
        @Override
        public int getItemType() {
            // For example, local_type 3 gives 1, while 0 or -2 gives 0. Only values above zero
            // select view type 1.
            return local_type > 0 ? 1 : 0;
        }
    }
}
