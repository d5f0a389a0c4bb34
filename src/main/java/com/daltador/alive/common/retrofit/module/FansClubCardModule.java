package com.daltador.alive.common.retrofit.module;

public class FansClubCardModule extends EmptyModule {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String lampName;
        private boolean fan;
        private int level;
        private long progress;
        private long totalNum;
        private int levelType;

        public String getLampName() {
            return lampName;
        }

        public boolean isFan() {
            return fan;
        }

        public int getLevel() {
            return level;
        }

        public long getProgress() {
            return progress;
        }

        public long getTotalNum() {
            return totalNum;
        }

        public int getLevelType() {
            return levelType;
        }
    }
}
