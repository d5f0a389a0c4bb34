package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class SignConfirmModule extends EmptyModule {

    private List<RewardInfoListListBean> data;

    public List<RewardInfoListListBean> getData() {
        return data;
    }

    public static class RewardInfoListListBean {

        private String unit;
        private int propType;
        private String propUrl;
        private int propCount;

        public String getUnit() {
            return unit;
        }

        public int getPropType() {
            return propType;
        }

        public String getPropUrl() {
            return propUrl;
        }

        public int getPropCount() {
            return propCount;
        }
    }
}
