package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class LiveSettleDateModule extends EmptyModule {

    private int type;
    private List<ListBean> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String dateline_from;
        private String dateline_to;

        public String getDateline_from() {
            return dateline_from;
        }

        public String getDateline_to() {
            return dateline_to;
        }
    }
}
