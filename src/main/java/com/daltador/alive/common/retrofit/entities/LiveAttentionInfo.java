package com.daltador.alive.common.retrofit.entities;

import java.util.List;

public class LiveAttentionInfo {

    private String image;
    private List<ListBean> list;
    private String ico;
    private String apply;

    public String getImage() {
        return image;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getIco() {
        return ico;
    }

    public String getApply() {
        return apply;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    public static class ListBean {

        private long countdown;
        private int uid;

        public long getCountdown() {
            return countdown;
        }

        public int getUid() {
            return uid;
        }
    }
}
