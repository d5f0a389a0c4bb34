package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class ExchangeListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private long credits;
        private long gold;
        private int type;
        private int to_uid;
        private String usd;
        private String rmb;
        private int status;
        private String dateline;

        public long getCredits() {
            return credits;
        }

        public long getGold() {
            return gold;
        }

        public int getType() {
            return type;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public String getUsd() {
            return usd;
        }

        public String getRmb() {
            return rmb;
        }

        public int getStatus() {
            return status;
        }

        public String getDateline() {
            return dateline;
        }
    }
}
