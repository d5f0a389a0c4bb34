package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class ClubApplysModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private int uid;
        private int gender;
        private UserBean user;
        private String dateline;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public int getGender() {
            return gender;
        }

        public UserBean getUser() {
            return user;
        }

        public String getDateline() {
            return dateline;
        }

        public static class UserBean {

            private int uid;
            private String avatar;
            private String flag_circle;
            private String nickname;

            public int getUid() {
                return uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getFlag_circle() {
                return flag_circle;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
