package com.daltador.alive.common.retrofit.module;

public class UserLoginInfoModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int gpt;
        private int loginCount;
        private int intoLive;

        public int getGpt() {
            return gpt;
        }

        public int getLoginCount() {
            return loginCount;
        }

        public int getIntoLive() {
            return intoLive;
        }
    }

    public static class InfoData {

        private int loginCount;

        public int getLoginCount() {
            return loginCount;
        }
    }
}
