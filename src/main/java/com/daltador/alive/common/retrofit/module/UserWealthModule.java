package com.daltador.alive.common.retrofit.module;

public class UserWealthModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String credits;
        private boolean gold;

        public String getCredits() {
            return credits;
        }

        public boolean getGold() {
            return gold;
        }
    }
}
