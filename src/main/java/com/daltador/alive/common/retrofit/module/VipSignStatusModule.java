package com.daltador.alive.common.retrofit.module;

public class VipSignStatusModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;
        private int roleId;
        private int coin;

        public int getStatus() {
            return status;
        }

        public int getRoleId() {
            return roleId;
        }

        public int getCoin() {
            return coin;
        }
    }
}
