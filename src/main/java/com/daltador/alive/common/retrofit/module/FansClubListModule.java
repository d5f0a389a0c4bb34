package com.daltador.alive.common.retrofit.module;

public class FansClubListModule extends EmptyModule {

    public static class listBean {

        private String avatar;
        private String nickname;
        private int level;
        private int levelType;
        private String lampName;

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
