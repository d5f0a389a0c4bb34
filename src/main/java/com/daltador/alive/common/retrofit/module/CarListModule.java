package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class CarListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private boolean is_use;
        private int car_id;
        private String expire;
        private CarBean car;

        public boolean isIs_use() {
            return is_use;
        }

        public void setIs_use(boolean is_use) {
            this.is_use = is_use;
        }

        public int getCar_id() {
            return car_id;
        }

        public String getExpire() {
            return expire;
        }

        public CarBean getCar() {
            return car;
        }

        public static class CarBean {

            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
