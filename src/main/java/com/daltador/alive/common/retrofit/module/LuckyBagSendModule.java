package com.daltador.alive.common.retrofit.module;

public class LuckyBagSendModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean coinBalance;

        public boolean getCoinBalance() {
            return coinBalance;
        }
    }
}
