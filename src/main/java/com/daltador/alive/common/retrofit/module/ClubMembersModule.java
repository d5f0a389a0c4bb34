package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class ClubMembersModule extends EmptyModule {

    private List<LiveListBean> live_list;
    private List<ListBean> list;

    public List<LiveListBean> getLive_list() {
        return live_list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int uid;
        private String play_flv;
        private String avatar;
        private String nickname;
        private String frame_webp;
        private String frame_image;
        private List<String> user_medal_list_new;
        private int gender;
        private int userRoleId;
        private String flag_circle;
        private boolean is_open;
        private int role_id;
        private int anchorLevel;
        private String family_credits;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public void setPlay_flv(String play_flv) {
            this.play_flv = play_flv;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFrame_webp() {
            return frame_webp;
        }

        public String getFrame_image() {
            return frame_image;
        }

        public List<String> getUser_medal_list_new() {
            return user_medal_list_new;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getUserRoleId() {
            return userRoleId;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public boolean isIs_open() {
            return is_open;
        }

        public void setIs_open(boolean is_open) {
            this.is_open = is_open;
        }

        public int getRole_id() {
            return role_id;
        }

        public int getAnchorLevel() {
            return anchorLevel;
        }

        public void setAnchorLevel(int anchorLevel) {
            this.anchorLevel = anchorLevel;
        }

        public void setFamily_credits(String family_credits) {
            this.family_credits = family_credits;
        }
    }

    public static class LiveListBean {

        private UserBean user;
        private String play_flv;
        private int anchorLevel;
        private int uid;

        public UserBean getUser() {
            return user;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public int getAnchorLevel() {
            return anchorLevel;
        }

        public int getUid() {
            return uid;
        }

        public static class UserBean {

            private int gender;
            private int uid;
            private String nickname;
            private String family_credits;
            private String avatar;

            public int getGender() {
                return gender;
            }

            public int getUid() {
                return uid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getFamily_credits() {
                return family_credits;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
