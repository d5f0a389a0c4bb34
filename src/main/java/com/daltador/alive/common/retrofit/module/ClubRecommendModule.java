package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class ClubRecommendModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private int uid;
        private boolean is_follow;
        private String avatar;
        private String name;
        private String notice;
        private int sum_user;
        private List<String> member_avatars;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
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

        public int getSum_user() {
            return sum_user;
        }

        public List<String> getMember_avatars() {
            return member_avatars;
        }
    }
}
