package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class RoleFeeListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private boolean is_default;
        private String indate;
        private String product_id;
        private boolean is_subscribe;
        private String prize;
        private String describe;
        private int price;
        private String mark;
        private float fee;
        private String currency;

        public boolean isIs_default() {
            return is_default;
        }

        public String getIndate() {
            return indate;
        }

        public String getProduct_id() {
            return product_id;
        }

        public boolean isIs_subscribe() {
            return is_subscribe;
        }

        public String getPrize() {
            return prize;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }

        public String getDescribe() {
            return describe;
        }

        public int getPrice() {
            return price;
        }

        public String getMark() {
            return mark;
        }

        public float getFee() {
            return fee;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
    }
}
