package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class ClubGetCoinListModule extends EmptyModule {

    private TotalBean total;
    private List<ListBean> list;
    private int loadType;

    public TotalBean getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public static class ListBean {

        private int type;
        private String usd;
        private String rmb;
        private String credits;
        private String dateline;

        public int getType() {
            return type;
        }

        public String getUsd() {
            return usd;
        }

        public String getRmb() {
            return rmb;
        }

        public String getCredits() {
            return credits;
        }

        public String getDateline() {
            return dateline;
        }
    }

    public static class TotalBean {

        private String sum;

        public String getSum() {
            return sum;
        }
    }
}
