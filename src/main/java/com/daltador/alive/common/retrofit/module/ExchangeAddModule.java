package com.daltador.alive.common.retrofit.module;

public class ExchangeAddModule extends EmptyModule {

    private SelfBean self;

    public SelfBean getSelf() {
        return self;
    }

    public static class SelfBean {

        private long credits;
        private long gold;

        public long getCredits() {
            return credits;
        }

        public long getGold() {
            return gold;
        }
    }
}
