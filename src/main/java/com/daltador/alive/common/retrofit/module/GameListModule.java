package com.daltador.alive.common.retrofit.module;

import java.util.Collections;
import java.util.List;

public class GameListModule extends EmptyModule {

    private List<ListDataBean> list;

    public List<ListDataBean> getList() {
        return list;
    }

    /**
     * Sorts the games by their id, in place.
     */
    public void sortList() {
        if (list != null) Collections.sort(list, (a, b) -> Integer.compare(a.getId(), b.getId()));
    }

    public static class ListDataBean {

        private String icon;
        private String name;
        private String url;
        private String whRate;
        private int type;
        private int id;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getWhRate() {
            return whRate;
        }

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }
    }
}
