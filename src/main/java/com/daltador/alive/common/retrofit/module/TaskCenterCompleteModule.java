package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class TaskCenterCompleteModule extends EmptyModule {

    private List<TaskCenterRewardBean> rewardList;
    private DataBean data;

    public List<TaskCenterRewardBean> getRewardList() {
        return rewardList;
    }

    public void setRewardList(List<TaskCenterRewardBean> rewardList) {
        this.rewardList = rewardList;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int nextDay;

        public int getNextDay() {
            return nextDay;
        }
    }
}
