/*
 * Holds a family earnings response: a status code and message, plus a data object pairing a family
 * profile with a list of earnings periods. Unlike the modules extending ErrorModule, it implements
 * BaseModule directly, and its getRet and getMsg satisfy that interface. The data bean, its list
 * and its profile are each null until set. A reader must step through data, then earningList or
 * familyInfo, checking each one for null.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class EarningsByFamilyModule implements BaseModule {
    private int ret;
    private String msg;
    private ClubInfoBean data;

    /**
     * Required by BaseModule; returns the stored ret, which is 0 if never set.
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

    public ClubInfoBean getData() {
        return data;
    }

    public void setData(ClubInfoBean data) {
        this.data = data;
    }

    /**
     * Groups the earnings list and the family profile under the single data field. Being static,
     * it is created independently of the outer module.
     */
    public static class ClubInfoBean {
        private List<ClubLiveInfoListBean> earningList;
        private ClubFamilyLiveInfoBean familyInfo;

        public ClubFamilyLiveInfoBean getFamilyInfo() {
            return familyInfo;
        }

        public void setFamilyInfo(ClubFamilyLiveInfoBean familyInfo) {
            this.familyInfo = familyInfo;
        }

        public List<ClubLiveInfoListBean> getEarningList() {
            return earningList;
        }

        public void setEarningList(List<ClubLiveInfoListBean> earningList) {
            this.earningList = earningList;
        }
    }

    /**
     * One earnings period bounded by two date strings, with user counts, valid minutes and several
     * credit kinds. The credits are stored as separate longs, and nothing here adds them into a
     * total.
     */
    public static class ClubLiveInfoListBean {
        private String datelineFrom;
        private String datelineTo;
        private int liveUsercounts;
        /**
         * liveValidUsercounts is long while liveUsercounts is int, so a value above the int
         * maximum fits the first but not the second.
         */
        private long liveValidUsercounts;
        private int validMinute;
        private long guardCredits;
        private long luckyCredits;
        private long luxuryCredits;
        private long deluxeCredits;
        private long jiesuanWaterCredits;
        private long giftWater;

        public String getDatelineFrom() {
            return datelineFrom;
        }

        public void setDatelineFrom(String datelineFrom) {
            this.datelineFrom = datelineFrom;
        }

        public String getDatelineTo() {
            return datelineTo;
        }

        public void setDatelineTo(String datelineTo) {
            this.datelineTo = datelineTo;
        }

        public int getLiveUsercounts() {
            return liveUsercounts;
        }

        public void setLiveUsercounts(int liveUsercounts) {
            this.liveUsercounts = liveUsercounts;
        }

        public long getLiveValidUsercounts() {
            return liveValidUsercounts;
        }

        public void setLiveValidUsercounts(long liveValidUsercounts) {
            this.liveValidUsercounts = liveValidUsercounts;
        }

        public int getValidMinute() {
            return validMinute;
        }

        public void setValidMinute(int validMinute) {
            this.validMinute = validMinute;
        }

        public long getGuardCredits() {
            return guardCredits;
        }

        public void setGuardCredits(long guardCredits) {
            this.guardCredits = guardCredits;
        }

        public long getLuckyCredits() {
            return luckyCredits;
        }

        public void setLuckyCredits(long luckyCredits) {
            this.luckyCredits = luckyCredits;
        }

        public long getLuxuryCredits() {
            return luxuryCredits;
        }

        public void setLuxuryCredits(long luxuryCredits) {
            this.luxuryCredits = luxuryCredits;
        }

        public long getDeluxeCredits() {
            return deluxeCredits;
        }

        public void setDeluxeCredits(long deluxeCredits) {
            this.deluxeCredits = deluxeCredits;
        }

        public long getJiesuanWaterCredits() {
            return jiesuanWaterCredits;
        }

        public void setJiesuanWaterCredits(long jiesuanWaterCredits) {
            this.jiesuanWaterCredits = jiesuanWaterCredits;
        }

        public long getGiftWater() {
            return giftWater;
        }

        public void setGiftWater(long giftWater) {
            this.giftWater = giftWater;
        }
    }

    /**
     * Family profile: ids, names, avatar, counters, and the notice and avatar texts alongside
     * their edit copies.
     */
    public static class ClubFamilyLiveInfoBean {
        private int familyId;
        private String familyName;
        private int familyUid;
        /**
         * teamId is a String here, unlike the int team_id in ClubInfoModule.InfoBean, so comparing
         * the two needs a conversion.
         */
        private String teamId;
        private int membersCount;
        private String nickName;
        private String avatar;
        private int sumFans;
        /**
         * sumInto and sumExit are plain int fields on this bean, separate from the ApplySumBean
         * type ClubInfoModule uses for similar names.
         */
        private int sumInto;
        private int sumExit;
        /**
         * Explicitly false, which is also the Java default. It is read through getEdit and written
         * through setEdit rather than an is-prefixed pair.
         */
        private boolean isEdit = false;
        private String editNotice;
        private String editAvatar;
        private String notice;

        public int getFamilyId() {
            return familyId;
        }

        public void setFamilyId(int familyId) {
            this.familyId = familyId;
        }

        public String getFamilyName() {
            return familyName;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        /**
         * The matching setFamilyUid appears further down, after setMembersCount; the pair still
         * reads and writes this same field.
         */
        public int getFamilyUid() {
            return familyUid;
        }

        public String getTeamId() {
            return teamId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public int getMembersCount() {
            return membersCount;
        }

        public void setMembersCount(int membersCount) {
            this.membersCount = membersCount;
        }

        public void setFamilyUid(int familyUid) {
            this.familyUid = familyUid;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getSumFans() {
            return sumFans;
        }

        public void setSumFans(int sumFans) {
            this.sumFans = sumFans;
        }

        public int getSumInto() {
            return sumInto;
        }

        public void setSumInto(int sumInto) {
            this.sumInto = sumInto;
        }

        public int getSumExit() {
            return sumExit;
        }

        public void setSumExit(int sumExit) {
            this.sumExit = sumExit;
        }

        public boolean getEdit() {
            return isEdit;
        }

        public void setEdit(boolean edit) {
            isEdit = edit;
        }

        public String getEditNotice() {
            return editNotice;
        }

        public void setEditNotice(String editNotice) {
            this.editNotice = editNotice;
        }

        public String getEditAvatar() {
            return editAvatar;
        }

        public void setEditAvatar(String editAvatar) {
            this.editAvatar = editAvatar;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }
    }
}
