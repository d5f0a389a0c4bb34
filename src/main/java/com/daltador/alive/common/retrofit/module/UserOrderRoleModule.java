package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserOrderRoleModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int currency_type;
        private int fee;
        private String indate;
        private String dateline;
        private int uid;
        private String to_nickname;

        public int getCurrency_type() {
            return currency_type;
        }

        public int getFee() {
            return fee;
        }

        public String getIndate() {
            return indate;
        }

        public String getDateline() {
            return dateline;
        }

        public int getUid() {
            return uid;
        }

        public String getTo_nickname() {
            return to_nickname;
        }
    }
}
