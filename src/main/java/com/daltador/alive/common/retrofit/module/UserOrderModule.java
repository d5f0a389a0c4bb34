package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserOrderModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int gold;
        private int currency_type;
        private int fee;
        private String dateline;
        private int status;

        public int getGold() {
            return gold;
        }

        public int getCurrency_type() {
            return currency_type;
        }

        public int getFee() {
            return fee;
        }

        public String getDateline() {
            return dateline;
        }

        public int getStatus() {
            return status;
        }
    }
}
