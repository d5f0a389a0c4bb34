/*
 * Holds one club's details response: a status code and message, the viewer's follow, join and
 * apply flags, a self record, four lists of club users, and a nested InfoBean with the club's
 * profile, counters and earnings. Each field is reached only through its plain getter and setter
 * pair. No method computes or checks anything, so a getter returns exactly what was last set.
 * Unset fields keep Java defaults: 0 for numbers, false for flags, and null for strings, beans and
 * lists. Readers must null-check the lists and nested beans before using them.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.ClubUserInfo;

import java.util.List;

/**
 * 功能描述:俱乐部信息
 */
public class ClubInfoModule extends ErrorModule {

    /**
     * Status code returned through the overriding getRet, so code holding this object as an
     * ErrorModule reads this value.
     */
    private int ret;
    private String msg;
    private InfoBean info;
    /**
     * These three flags are independent; nothing here keeps them consistent, so is_join and
     * is_apply can both be true if both setters are called.
     */
    private boolean is_follow;
    private boolean is_join;
    private boolean is_apply;
    /**
     * Reuses the nested SelfBean type of UserSelfModule, so any change to that class changes the
     * shape held here.
     */
    private UserSelfModule.SelfBean self;
    /**
     * The four user lists share the ClubUserInfo element type. Each getter hands back the stored
     * list itself, so adding to or clearing what it returns changes this object's list.
     */
    private List<ClubUserInfo> member_list;
    private List<ClubUserInfo> user_list;
    private List<ClubUserInfo> live_list;
    private List<ClubUserInfo> fans_list;

    /**
     * The override annotation means the supertype declares getRet, so a caller typed as
     * ErrorModule gets this class's ret through dynamic dispatch.
     */
    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Same pattern as getRet: callers going through the supertype receive this class's msg, null
     * if setMsg was never called.
     */
    @Override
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

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public boolean isIs_join() {
        return is_join;
    }

    public void setIs_join(boolean is_join) {
        this.is_join = is_join;
    }

    public boolean isIs_apply() {
        return is_apply;
    }

    public void setIs_apply(boolean is_apply) {
        this.is_apply = is_apply;
    }

    public UserSelfModule.SelfBean getSelf() {
        return self;
    }

    public void setSelf(UserSelfModule.SelfBean self) {
        this.self = self;
    }

    /**
     * Returns the stored reference, which is null until setMember_list is called.
     */
    public List<ClubUserInfo> getMember_list() {
        return member_list;
    }

    public void setMember_list(List<ClubUserInfo> member_list) {
        this.member_list = member_list;
    }

    public List<ClubUserInfo> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<ClubUserInfo> user_list) {
        this.user_list = user_list;
    }

    public List<ClubUserInfo> getLive_list() {
        return live_list;
    }

    public void setLive_list(List<ClubUserInfo> live_list) {
        this.live_list = live_list;
    }

    public List<ClubUserInfo> getFans_list() {
        return fans_list;
    }

    public void setFans_list(List<ClubUserInfo> fans_list) {
        this.fans_list = fans_list;
    }


    /**
     * Nested club profile: identity numbers, invite code, notice and avatar texts, counters,
     * ranking, earnings and an application summary. Being a static nested class, it needs no
     * ClubInfoModule instance and can be built and passed around on its own.
     */
    public static class InfoBean {

        private int id;
        private int idx;
        private int uid;
        private String invite_code;
        private int level;
        private String edit_notice;
        private int team_id;
        private String edit_avatar;
        /**
         * The three earnings amounts are long, so they hold values past the int range. Day, period
         * and total are stored separately, and nothing here sums or checks them against each
         * other.
         */
        private long day_earning;
        /**
         * is_edit sits beside the edit_notice and edit_avatar strings, but the class does not tie
         * them together; callers decide how the flag and the strings relate.
         */
        private boolean is_edit;
        private int sum_best_live;
        private int sum_best_user;
        private int region;
        private String name;
        private int ranking;
        /**
         * Null unless setApply_sum is called, so getApply_sum().getSum_into() on an unset bean
         * throws NullPointerException.
         */
        private ApplySumBean apply_sum;
        private boolean is_earning;
        private String notice;
        private long period_earning;
        private long total_earning;
        private String avatar;
        /**
         * The sum_ counters are int and read as 0 when never set.
         */
        private int sum_fans;
        private int sum_live;

        private int sum_user;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getEdit_notice() {
            return edit_notice;
        }

        public void setEdit_notice(String edit_notice) {
            this.edit_notice = edit_notice;
        }

        public int getTeam_id() {
            return team_id;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

        public String getEdit_avatar() {
            return edit_avatar;
        }

        public void setEdit_avatar(String edit_avatar) {
            this.edit_avatar = edit_avatar;
        }

        public long getDay_earning() {
            return day_earning;
        }

        public void setDay_earning(long day_earning) {
            this.day_earning = day_earning;
        }

        public boolean isIs_edit() {
            return is_edit;
        }

        public void setIs_edit(boolean is_edit) {
            this.is_edit = is_edit;
        }

        public int getSum_best_live() {
            return sum_best_live;
        }

        public void setSum_best_live(int sum_best_live) {
            this.sum_best_live = sum_best_live;
        }

        public int getSum_best_user() {
            return sum_best_user;
        }

        public void setSum_best_user(int sum_best_user) {
            this.sum_best_user = sum_best_user;
        }

        public int getRegion() {
            return region;
        }

        public void setRegion(int region) {
            this.region = region;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public ApplySumBean getApply_sum() {
            return apply_sum;
        }

        public void setApply_sum(ApplySumBean apply_sum) {
            this.apply_sum = apply_sum;
        }

        public boolean isIs_earning() {
            return is_earning;
        }

        public void setIs_earning(boolean is_earning) {
            this.is_earning = is_earning;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public long getPeriod_earning() {
            return period_earning;
        }

        public void setPeriod_earning(long period_earning) {
            this.period_earning = period_earning;
        }

        public long getTotal_earning() {
            return total_earning;
        }

        public void setTotal_earning(long total_earning) {
            this.total_earning = total_earning;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getSum_fans() {
            return sum_fans;
        }

        public void setSum_fans(int sum_fans) {
            this.sum_fans = sum_fans;
        }

        public int getSum_live() {
            return sum_live;
        }

        public void setSum_live(int sum_live) {
            this.sum_live = sum_live;
        }

        public int getSum_user() {
            return sum_user;
        }

        public void setSum_user(int sum_user) {
            this.sum_user = sum_user;
        }

        /**
         * Two-field summary of exit and into counts. As a static class nested in InfoBean, it can
         * be created without either outer object.
         */
        public static class ApplySumBean {

            private int sum_exit;
            private int sum_into;

            public int getSum_exit() {
                return sum_exit;
            }

            public void setSum_exit(int sum_exit) {
                this.sum_exit = sum_exit;
            }

            public int getSum_into() {
                return sum_into;
            }

            public void setSum_into(int sum_into) {
                this.sum_into = sum_into;
            }
        }
    }
}
