package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserVipSubscribeListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private boolean expand;
        private int currency_type;
        private int indate;
        private String subscribe_dateline;
        private int channel;
        private int fee;

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        public int getCurrency_type() {
            return currency_type;
        }

        public int getIndate() {
            return indate;
        }

        public String getSubscribe_dateline() {
            return subscribe_dateline;
        }

        public int getChannel() {
            return channel;
        }

        public int getFee() {
            return fee;
        }
    }
}
