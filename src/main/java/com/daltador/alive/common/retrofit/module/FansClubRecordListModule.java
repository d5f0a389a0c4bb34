package com.daltador.alive.common.retrofit.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FansClubRecordListModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<listBean> list;

        public List<listBean> getList() {
            return list;
        }
    }

    public static class listBean implements MultiItemEntity {

        private long timestamp;
        private int type;
        private String avatar;
        private String content;
        private String date;
        private int itemType;

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public int getType() {
            return type;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Records from the server carry no item type and show as record rows (1); the day headers that
         * the dialog inserts set 2.
         */
        @Override
        public int getItemType() {
            return itemType == 2 ? 2 : 1;
        }
    }
}
