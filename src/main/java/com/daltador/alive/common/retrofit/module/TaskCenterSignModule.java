package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class TaskCenterSignModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class ContinuousListBean {

        private int signType;
        private int day;
        private List<TaskCenterRewardBean> rewards;
        private int signContinuousDay;

        public int getSignType() {
            return signType;
        }

        public int getDay() {
            return day;
        }

        public List<TaskCenterRewardBean> getRewards() {
            return rewards;
        }

        public int getSignContinuousDay() {
            return signContinuousDay;
        }

        public void setSignContinuousDay(int signContinuousDay) {
            this.signContinuousDay = signContinuousDay;
        }
    }

    public static class DataBean {

        private int signContinuousDay;
        private int remainingDays;
        private boolean sign;
        private List<WeekListBean> weekList;
        private List<ContinuousListBean> continuousList;
        private int weekNum;

        public int getSignContinuousDay() {
            return signContinuousDay;
        }

        public int getRemainingDays() {
            return remainingDays;
        }

        public boolean isSign() {
            return sign;
        }

        public List<WeekListBean> getWeekList() {
            return weekList;
        }

        public List<ContinuousListBean> getContinuousList() {
            return continuousList;
        }

        public int getWeekNum() {
            return weekNum;
        }
    }

    public static class WeekListBean {

        private List<TaskCenterRewardBean> rewards;
        private int day;
        private int signType;
        private int currentDay;

        public List<TaskCenterRewardBean> getRewards() {
            return rewards;
        }

        public int getDay() {
            return day;
        }

        public int getSignType() {
            return signType;
        }

        public int getCurrentDay() {
            return currentDay;
        }

        public void setCurrentDay(int currentDay) {
            this.currentDay = currentDay;
        }
    }
}
