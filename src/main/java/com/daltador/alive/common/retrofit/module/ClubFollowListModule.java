package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class ClubFollowListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private boolean follow;
        private int id;
        private int uid;
        private String avatar;
        private String name;
        private String notice;

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getNotice() {
            return notice;
        }
    }
}
