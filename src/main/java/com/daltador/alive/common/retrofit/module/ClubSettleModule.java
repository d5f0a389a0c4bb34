package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class ClubSettleModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private UserBean user;
        private int uid;
        private String earning;

        public UserBean getUser() {
            return user;
        }

        public int getUid() {
            return uid;
        }

        public String getEarning() {
            return earning;
        }

        public static class UserBean {

            private int uid;
            private String avatar;
            private String nickname;
            private String family_dateline;
            private int gender;
            private int age;
            private String flag_circle;

            public int getUid() {
                return uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getFamily_dateline() {
                return family_dateline;
            }

            public int getGender() {
                return gender;
            }

            public int getAge() {
                return age;
            }

            public String getFlag_circle() {
                return flag_circle;
            }
        }
    }
}
