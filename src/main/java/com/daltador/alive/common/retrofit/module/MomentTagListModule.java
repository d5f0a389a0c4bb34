package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class MomentTagListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private int id;
        private boolean is_certification_video;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public boolean isIs_certification_video() {
            return is_certification_video;
        }
    }
}
