package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class FriendsModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int uid;
        private String nickname;
        private String avatar;
        private String flag_circle;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFlag_circle() {
            return flag_circle;
        }
    }
}
