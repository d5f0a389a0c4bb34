package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class LuckyBagLuckyUsersModule extends EmptyModule {

    private List<LuckyBagLuckyUser> data;

    public List<LuckyBagLuckyUser> getData() {
        return data;
    }

    public static class LuckyBagLuckyUser {

        private String nickName;
        private String coinReward;

        public String getNickName() {
            return nickName;
        }

        public String getCoinReward() {
            return coinReward;
        }
    }
}
