package com.daltador.alive.common.retrofit.module;

public class BsGameCodeModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appChannel;
        private long appId;
        private String code;
        private String coinUrl;
        private int platformUid;

        public String getAppChannel() {
            return appChannel;
        }

        public long getAppId() {
            return appId;
        }

        public String getCode() {
            return code;
        }

        public String getCoinUrl() {
            return coinUrl;
        }

        public int getPlatformUid() {
            return platformUid;
        }
    }
}
