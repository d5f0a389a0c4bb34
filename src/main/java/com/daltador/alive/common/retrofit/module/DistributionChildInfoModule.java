package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class DistributionChildInfoModule extends EmptyModule {

    private List<ListBean> list;
    private InfoBean info;

    public List<ListBean> getList() {
        return list;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private String parent_sum_credits;
        private int sum_fee;
        private UserBean user;
        private int uid;
        private String dateline;
        private String sum_invite;
        private String parent_child_sum_credits;

        public String getParent_sum_credits() {
            return parent_sum_credits;
        }

        public int getSum_fee() {
            return sum_fee;
        }

        public UserBean getUser() {
            return user;
        }

        public int getUid() {
            return uid;
        }

        public String getDateline() {
            return dateline;
        }

        public String getSum_invite() {
            return sum_invite;
        }

        public String getParent_child_sum_credits() {
            return parent_child_sum_credits;
        }

        public static class UserBean {

            private String nickname;
            private String avatar;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }

    public static class ListBean {

        private String credits;
        private int fee;
        private String dateline;

        public String getCredits() {
            return credits;
        }

        public int getFee() {
            return fee;
        }

        public String getDateline() {
            return dateline;
        }
    }
}
