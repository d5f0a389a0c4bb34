package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserOrdersOtherListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String describe;
        private String dateline;
        private int gold;

        public String getDescribe() {
            return describe;
        }

        public String getDateline() {
            return dateline;
        }

        public int getGold() {
            return gold;
        }
    }
}
