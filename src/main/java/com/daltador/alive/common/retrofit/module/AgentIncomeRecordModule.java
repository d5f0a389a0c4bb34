package com.daltador.alive.common.retrofit.module;

public class AgentIncomeRecordModule extends EmptyModule {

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
