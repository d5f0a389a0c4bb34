package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class FansClubRankListModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private int uid;
        private int rank;
        private String avatar;
        private String nickname;
        private int intimacyNum;
        private int level;
        private int levelType;

        public int getUid() {
            return uid;
        }

        public int getRank() {
            return rank;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIntimacyNum() {
            return intimacyNum;
        }

        public int getLevel() {
            return level;
        }

        public int getLevelType() {
            return levelType;
        }
    }
}
