package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class ClubSearchModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int uid;
        private int id;
        private String name;

        public int getUid() {
            return uid;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
