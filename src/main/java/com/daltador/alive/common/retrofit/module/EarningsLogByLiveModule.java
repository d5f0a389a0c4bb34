/*
 * Holds a per-live earnings log response: a status code and message, plus a data object with a
 * summary over a date range and one page of per-user rows. InfoBean joins SumInfoBean (totals)
 * with LogByLiveBean (paging values and the row list), and LogByLiveListBean is the row type. The
 * class implements BaseModule and only stores values, so paging arithmetic and totals come from
 * whatever sets the fields. Every object reference is null until set.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class EarningsLogByLiveModule implements BaseModule {
    private int ret;
    private String msg;
    private InfoBean data;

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

    public InfoBean getData() {
        return data;
    }

    public void setData(InfoBean data) {
        this.data = data;
    }

    /**
     * detailList holds a LogByLiveBean, not a List; the rows sit one level down in
     * getDetailList().getList().
     */
    public static class InfoBean {
        private SumInfoBean sumInfo;
        private LogByLiveBean detailList;

        public SumInfoBean getSumInfo() {
            return sumInfo;
        }

        public void setSumInfo(SumInfoBean sumInfo) {
            this.sumInfo = sumInfo;
        }

        public LogByLiveBean getDetailList() {
            return detailList;
        }

        public void setDetailList(LogByLiveBean detailList) {
            this.detailList = detailList;
        }
    }

    /**
     * Summary over the range datelineFrom to datelineTo. Both bounds are kept as strings with no
     * ordering check.
     */
    public static class SumInfoBean {
        private String datelineFrom;
        private String datelineTo;
        /**
         * liveValidUsercounts is int here but long in EarningsByFamilyModule.ClubLiveInfoListBean,
         * so copying from that bean into this one needs a narrowing cast.
         */
        private int liveValidUsercounts;
        private int liveUsercounts;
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

        public int getLiveValidUsercounts() {
            return liveValidUsercounts;
        }

        public void setLiveValidUsercounts(int liveValidUsercounts) {
            this.liveValidUsercounts = liveValidUsercounts;
        }

        public int getLiveUsercounts() {
            return liveUsercounts;
        }

        public void setLiveUsercounts(int liveUsercounts) {
            this.liveUsercounts = liveUsercounts;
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

        public float getDeluxeCredits() {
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
     * Page values plus the rows of the current page; nothing checks the list size against pageSize
     * or totalCount. For example, 45 items at 20 per page fill two pages and leave 5 on a third, a
     * count the caller must work out.
     */
    public static class LogByLiveBean {
        private int totalCount;
        private int pageSize;
        private int pageIndex;
        private List<LogByLiveListBean> list;

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<LogByLiveListBean> getList() {
            return list;
        }

        public void setList(List<LogByLiveListBean> list) {
            this.list = list;
        }
    }

    /**
     * One user row of the log: two separate int ids (uid and uidx), nickname, avatar, valid
     * minutes and days, and credits as a long.
     */
    public static class LogByLiveListBean {
        private int uid;
        private int uidx;
        private String nickname;
        private String avatar;
        private int validMinute;
        /**
         * validDay and validMinute are stored independently; neither is derived from the other.
         */
        private int validDay;
        private long credits;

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

        public int getValidMinute() {
            return validMinute;
        }

        public void setValidMinute(int validMinute) {
            this.validMinute = validMinute;
        }

        public int getValidDay() {
            return validDay;
        }

        public void setValidDay(int validDay) {
            this.validDay = validDay;
        }

        public long getCredits() {
            return credits;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }
    }
}
