package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserEnvelopesGrabListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private UserRedpacketRobbedBean user_redpacket_robbed;
        private String nickname;
        private String dateline;

        public UserRedpacketRobbedBean getUser_redpacket_robbed() {
            return user_redpacket_robbed;
        }

        public String getNickname() {
            return nickname;
        }

        public String getDateline() {
            return dateline;
        }

        public static class UserRedpacketRobbedBean {

            private int gold;

            public int getGold() {
                return gold;
            }
        }
    }
}
