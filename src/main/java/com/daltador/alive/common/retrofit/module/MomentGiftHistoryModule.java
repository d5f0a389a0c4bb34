package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class MomentGiftHistoryModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int uid;
        private UserBean user;
        private GiftBean gift;
        private int gift_number;

        public int getUid() {
            return uid;
        }

        public UserBean getUser() {
            return user;
        }

        public GiftBean getGift() {
            return gift;
        }

        public int getGift_number() {
            return gift_number;
        }

        public static class GiftBean {

            private String image;
            private int from_gold;

            public String getImage() {
                return image;
            }

            public int getFrom_gold() {
                return from_gold;
            }
        }

        public static class UserBean {

            private String avatar;
            private String flag;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public String getFlag() {
                return flag;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
