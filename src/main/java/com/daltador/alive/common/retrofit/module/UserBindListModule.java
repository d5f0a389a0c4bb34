package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserBindListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int type;

        public int getType() {
            return type;
        }
    }
}
