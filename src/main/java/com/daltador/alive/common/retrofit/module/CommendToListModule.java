package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class CommendToListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private UserBean user;
        private CommendBean commend;
        private String dateline;

        public UserBean getUser() {
            return user;
        }

        public CommendBean getCommend() {
            return commend;
        }

        public String getDateline() {
            return dateline;
        }

        public static class CommendBean {

            private String image;
            private String name;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }
        }

        public static class UserBean {

            private String avatar;
            private String flag_circle;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public String getFlag_circle() {
                return flag_circle;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
