package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class SignModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int signInStatus;
        private List<WeekListBean> signInDetailList;

        public int getSignInStatus() {
            return signInStatus;
        }

        public List<WeekListBean> getSignInDetailList() {
            return signInDetailList;
        }
    }

    public static class RewardInfoListListBean {

        private int propCount;
        private int propType;

        public int getPropCount() {
            return propCount;
        }

        public int getPropType() {
            return propType;
        }
    }

    public static class WeekListBean {

        private int signInStatus;
        private int day;
        private int showBoxFlag;
        private List<RewardInfoListListBean> rewardInfoList;

        public int getSignInStatus() {
            return signInStatus;
        }

        public int getDay() {
            return day;
        }

        public int getShowBoxFlag() {
            return showBoxFlag;
        }

        public List<RewardInfoListListBean> getRewardInfoList() {
            return rewardInfoList;
        }
    }
}
