package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class FansClubListModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<listBean> list;

        public List<listBean> getList() {
            return list;
        }
    }

    public static class listBean {

        private int anchorId;
        private String avatar;
        private String nickname;
        private int level;
        private int levelType;
        private String lampName;

        public int getAnchorId() {
            return anchorId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getLevel() {
            return level;
        }

        public int getLevelType() {
            return levelType;
        }

        public String getLampName() {
            return lampName;
        }
    }
}
