package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class PurchaseResponseModule extends EmptyModule {

    private boolean success;
    private DataBean data;
    private long endTime;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public static class DataBean {

        private int buyState;
        private int countdown;
        private ConfigBean config;

        public int getBuyState() {
            return buyState;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public static class ConfigBean {

            private List<ItemConfig> itemConfigList;

            public List<ItemConfig> getItemConfigList() {
                return itemConfigList;
            }
        }
    }

    public static class ItemConfig {

        private int propType;
        private int propId;
        private String propUrl;
        private String unit;
        private int propCount;

        public int getPropType() {
            return propType;
        }

        public int getPropId() {
            return propId;
        }

        public String getPropUrl() {
            return propUrl;
        }

        public String getUnit() {
            return unit;
        }

        public int getPropCount() {
            return propCount;
        }
    }
}
