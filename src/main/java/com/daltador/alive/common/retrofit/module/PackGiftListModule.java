package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class PackGiftListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private int free_number;
        private String name;
        private String image;
        private String mark;
        private int mode;
        private int tag_id;
        private int type;
        private boolean is_batch;
        private boolean is_combo;
        private boolean is_noble;
        private int combo_countdown;

        public int getId() {
            return id;
        }

        public int getFree_number() {
            return free_number;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getMark() {
            return mark;
        }

        public int getMode() {
            return mode;
        }

        public int getTag_id() {
            return tag_id;
        }

        public int getType() {
            return type;
        }

        public boolean isIs_batch() {
            return is_batch;
        }

        public boolean isIs_combo() {
            return is_combo;
        }

        public boolean isIs_noble() {
            return is_noble;
        }

        public int getCombo_countdown() {
            return combo_countdown;
        }
    }
}
