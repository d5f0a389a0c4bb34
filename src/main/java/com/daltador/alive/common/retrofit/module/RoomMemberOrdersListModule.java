package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class RoomMemberOrdersListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private UserBean user;
        private int gold;
        private String dateline;

        public UserBean getUser() {
            return user;
        }

        public int getGold() {
            return gold;
        }

        public String getDateline() {
            return dateline;
        }

        public static class UserBean {

            private String nickname;

            public String getNickname() {
                return nickname;
            }
        }
    }
}
