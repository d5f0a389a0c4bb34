package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class AssetListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int to_id;
        private int type;
        private int ver;
        private String path;

        public int getTo_id() {
            return to_id;
        }

        public int getType() {
            return type;
        }

        public int getVer() {
            return ver;
        }

        public String getPath() {
            return path;
        }
    }
}
