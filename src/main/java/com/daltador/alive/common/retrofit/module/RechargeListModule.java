package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;

import java.util.List;

public class RechargeListModule extends EmptyModule {

    private List<ListBean> list;
    private List<BarBean> bar;

    public List<ListBean> getList() {
        return list;
    }

    public List<IBarBind> getBar() {
        return IListCreateUtils.createList(bar);
    }

    public static class BarBean implements IBarBind {

        private String image;
        private int id;
        private int append_user_token;
        private int show_level;
        private String parameters;
        private String name;
        private int jump_outside;
        private int showRed;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAppend_user_token() {
            return append_user_token;
        }

        public int getShow_level() {
            return show_level;
        }

        public String getParameters() {
            return parameters;
        }

        public void setParameters(String parameters) {
            this.parameters = parameters;
        }

        public String getName() {
            return name;
        }

        public int getJump_outside() {
            return jump_outside;
        }

        public int getShowRed() {
            return showRed;
        }

        public void setShowRed(int showRed) {
            this.showRed = showRed;
        }
    }

    public static class ListBean {

        private String product_id;
        private String id;
        private boolean select;
        private String gold;
        private String prize;
        private String currency;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getPrize() {
            return prize;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
    }
}
