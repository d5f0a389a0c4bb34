package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class HomeTagModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private boolean is_default;
        private int type;
        private String name;
        private int id;
        private boolean is_multi;
        private boolean is_sub;
        private int choice;

        public boolean isIs_default() {
            return is_default;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public boolean isIs_multi() {
            return is_multi;
        }

        public boolean isIs_sub() {
            return is_sub;
        }

        public int getChoice() {
            return choice;
        }
    }
}
