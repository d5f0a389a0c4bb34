package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.module_interface.IClubUser;

import java.util.List;

public class ClubStreamersModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements IClubUser {

        private UserBean user;
        private int uid;
        private boolean is_open;
        private String play_flv;
        private int clubId;
        private String avatar;
        private int age;
        private String family_dateline;
        private String flag_circle;
        private int gender;
        private String nickname;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public int getUid() {
            return uid;
        }

        public boolean isIs_open() {
            return is_open;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public int getClubId() {
            return clubId;
        }

        public void setClubId(int clubId) {
            this.clubId = clubId;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAge() {
            return age;
        }

        public String getFamily_dateline() {
            return family_dateline;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public int getGender() {
            return gender;
        }

        public String getNickname() {
            return nickname;
        }

        public static class UserBean {

            private int uid;
            private String avatar;
            private String flag_circle;
            private String nickname;
            private String family_dateline;
            private int family_gender;
            private String uidx;
            private int gender;
            private String family_credits;
            private int age;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getFlag_circle() {
                return flag_circle;
            }

            public void setFlag_circle(String flag_circle) {
                this.flag_circle = flag_circle;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getFamily_dateline() {
                return family_dateline;
            }

            public void setFamily_dateline(String family_dateline) {
                this.family_dateline = family_dateline;
            }

            public int getFamily_gender() {
                return family_gender;
            }

            public void setFamily_gender(int family_gender) {
                this.family_gender = family_gender;
            }

            public String getUidx() {
                return uidx;
            }

            public int getGender() {
                return gender;
            }

            public String getFamily_credits() {
                return family_credits;
            }

            public void setAge(int age) {
                this.age = age;
            }
        }
    }
}
