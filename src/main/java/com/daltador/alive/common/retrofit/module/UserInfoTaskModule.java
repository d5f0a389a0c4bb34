package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class UserInfoTaskModule extends EmptyModule {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int infoType;
        private boolean completed;
        private int exp;

        public int getInfoType() {
            return infoType;
        }

        public boolean isCompleted() {
            return completed;
        }

        public int getExp() {
            return exp;
        }
    }
}
