package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserFollowingModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private boolean follow;
        private int uid;
        private String nickname;
        private boolean is_follow;
        private String avatar;
        private String flag_circle;
        private int gender;
        private int age;

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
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

        public String getFlag_circle() {
            return flag_circle;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }
    }
}
