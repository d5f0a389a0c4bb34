package com.daltador.alive.common.retrofit.module;

public class LiveOneModule extends EmptyModule {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String play_flv;
        private int uid;
        private String cover;
        private UserBean user;

        public String getPlay_flv() {
            return play_flv;
        }

        public int getUid() {
            return uid;
        }

        public String getCover() {
            return cover;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private String nickname;
            private int gender;

            public String getNickname() {
                return nickname;
            }

            public int getGender() {
                return gender;
            }
        }
    }
}
