package com.daltador.alive.common.retrofit.module;

public class LiveEndModule extends EmptyModule {

    private SettleBean settle;

    public SettleBean getSettle() {
        return settle;
    }

    public static class SettleBean {

        private String begin_dateline;
        private String end_dateline;
        private String credits;
        private long water;
        private String valid_minute;
        private String minute;
        private String fans;
        private String person;
        private double rich_point;

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public String getEnd_dateline() {
            return end_dateline;
        }

        public String getCredits() {
            return credits;
        }

        public long getWater() {
            return water;
        }

        public String getValid_minute() {
            return valid_minute;
        }

        public String getMinute() {
            return minute;
        }

        public String getFans() {
            return fans;
        }

        public String getPerson() {
            return person;
        }

        public double getRich_point() {
            return rich_point;
        }
    }
}
