package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class TaskCenterTaskModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class CommonFatherInfoBean {

        private int dayCoinsNum;
        private int monthCoinsNum;

        public int getDayCoinsNum() {
            return dayCoinsNum;
        }

        public int getMonthCoinsNum() {
            return monthCoinsNum;
        }
    }

    public static class DataBean {

        private CommonFatherInfoBean commonFatherInfo;
        private List<UserTaskListBean> userTaskList;

        public CommonFatherInfoBean getCommonFatherInfo() {
            return commonFatherInfo;
        }

        public List<UserTaskListBean> getUserTaskList() {
            return userTaskList;
        }
    }

    public static class UserTaskListBean {

        private int cycleType;
        private int rewardStatus;
        private int completeStatus;
        private int sysId;
        private List<TaskCenterRewardBean> rewardList;
        private String taskTitle;
        private int progress;
        private int targetValue;

        public int getCycleType() {
            return cycleType;
        }

        public int getRewardStatus() {
            return rewardStatus;
        }

        public int getCompleteStatus() {
            return completeStatus;
        }

        public int getSysId() {
            return sysId;
        }

        public List<TaskCenterRewardBean> getRewardList() {
            return rewardList;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public int getProgress() {
            return progress;
        }

        public int getTargetValue() {
            return targetValue;
        }
    }
}
