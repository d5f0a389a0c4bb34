package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class MedalWearListModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int showRed;
        private List<ListBean> list;

        public int getShowRed() {
            return showRed;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private int medalLevel;
        private String image;
        private int medalId;
        private int showLevel;
        private int isShowRed;
        private String name;
        private int isUse;
        private String inactiveImage;
        private boolean show;
        private long taskTarget;
        private long currentValue;
        private String des;

        public int getMedalLevel() {
            return medalLevel;
        }

        public String getImage() {
            return image;
        }

        public int getMedalId() {
            return medalId;
        }

        public int getShowLevel() {
            return showLevel;
        }

        public int getIsShowRed() {
            return isShowRed;
        }

        public void setIsShowRed(int isShowRed) {
            this.isShowRed = isShowRed;
        }

        public String getName() {
            return name;
        }

        public int getIsUse() {
            return isUse;
        }

        public String getInactiveImage() {
            return inactiveImage;
        }

        public boolean getShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public long getTaskTarget() {
            return taskTarget;
        }

        public long getCurrentValue() {
            return currentValue;
        }

        public String getDes() {
            return des;
        }
    }
}
