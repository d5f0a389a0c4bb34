package com.daltador.alive.common.retrofit.module;

public class FansClubRankInfoModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int rank;
        private int intimacyNum;
        private String difference;
        private int level;
        private int levelType;

        public int getRank() {
            return rank;
        }

        public int getIntimacyNum() {
            return intimacyNum;
        }

        public String getDifference() {
            return difference;
        }

        public int getLevel() {
            return level;
        }

        public int getLevelType() {
            return levelType;
        }
    }
}
