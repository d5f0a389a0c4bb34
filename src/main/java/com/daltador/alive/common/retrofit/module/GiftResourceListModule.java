package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class GiftResourceListModule extends EmptyModule {

    private List<ListDataBean> list;

    public List<ListDataBean> getList() {
        return list;
    }

    public static class ListDataBean {

        private int id;
        private long ticks;
        private String url;

        public int getId() {
            return id;
        }

        public long getTicks() {
            return ticks;
        }

        public String getUrl() {
            return url;
        }
    }
}
