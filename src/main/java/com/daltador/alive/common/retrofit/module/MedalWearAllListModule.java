package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class MedalWearAllListModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MedalWearAllListModule.DataBean.ListBean> list;

        public List<MedalWearAllListModule.DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int type;
            private List<MedalWearAllListModule.ListBean> list;

            public int getType() {
                return type;
            }

            public List<MedalWearAllListModule.ListBean> getList() {
                return list;
            }
        }
    }

    public static class ListBean {

        private int medalId;
        private int isUse;
        private String image;
        private String name;

        public int getMedalId() {
            return medalId;
        }

        public int getIsUse() {
            return isUse;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }
}
