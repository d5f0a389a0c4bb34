package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class ActiveValueModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int uid;
        private boolean is_follow;
        private String play_flv;
        private UserBean user;
        private String heats;

        public int getUid() {
            return uid;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public UserBean getUser() {
            return user;
        }

        public String getHeats() {
            return heats;
        }

        public static class UserBean {

            private String avatar;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
