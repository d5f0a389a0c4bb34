package com.daltador.alive.common.retrofit.module;

public class FansClubExitInfoModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int flowDays;
        private long intimacyNum;
        private int level;

        public int getFlowDays() {
            return flowDays;
        }

        public long getIntimacyNum() {
            return intimacyNum;
        }

        public int getLevel() {
            return level;
        }
    }
}
