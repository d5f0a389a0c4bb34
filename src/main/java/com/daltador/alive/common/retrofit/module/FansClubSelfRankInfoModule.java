package com.daltador.alive.common.retrofit.module;

public class FansClubSelfRankInfoModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String lastWeekRandNum;
        private String randNum;

        public String getLastWeekRandNum() {
            return lastWeekRandNum;
        }

        public String getRandNum() {
            return randNum;
        }
    }
}
