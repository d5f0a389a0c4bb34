package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class RoomTagModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private boolean is_family_tag;
        private boolean is_default;
        private int id;
        private String name;
        private boolean is_family;

        public boolean isIs_family_tag() {
            return is_family_tag;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isIs_family() {
            return is_family;
        }
    }
}
