package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class BannerListRedModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int showRed;

        public int getShowRed() {
            return showRed;
        }
    }
}
