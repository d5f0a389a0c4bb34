package com.daltador.alive.common.retrofit.module;

public class ClubSelfModule extends EmptyModule {

    public static class IntoListBean {

        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {

            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
