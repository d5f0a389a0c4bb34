package com.daltador.alive.common.retrofit.module;

public class FansClubInfoModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String anchorName;
        private int totalFansCount;
        private String anchorAvatar;
        private String firstWeekAvatar;
        private String firstWeekNickName;
        private String lampName;
        private int totalFansCountToday;
        private long intimacyTotalToday;

        public String getAnchorName() {
            return anchorName;
        }

        public int getTotalFansCount() {
            return totalFansCount;
        }

        public String getAnchorAvatar() {
            return anchorAvatar;
        }

        public String getFirstWeekAvatar() {
            return firstWeekAvatar;
        }

        public String getFirstWeekNickName() {
            return firstWeekNickName;
        }

        public String getLampName() {
            return lampName;
        }

        public int getTotalFansCountToday() {
            return totalFansCountToday;
        }

        public long getIntimacyTotalToday() {
            return intimacyTotalToday;
        }
    }
}
