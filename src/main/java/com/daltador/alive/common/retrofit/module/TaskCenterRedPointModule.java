package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class TaskCenterRedPointModule extends EmptyModule {

    private boolean redPoint;
    private List<DataBean> data;

    public boolean getRedPoint() {
        return redPoint;
    }

    public void setRedPoint(boolean redPoint) {
        this.redPoint = redPoint;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int type;
        private boolean redRot;

        public int getType() {
            return type;
        }

        public boolean isRedRot() {
            return redRot;
        }
    }
}
