package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class AgentIncomeRecordModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }
}
