package com.daltador.alive.common.retrofit.module;

public class AppUpdateModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String version;
        private int status;
        private String updateContent;
        private String storeUrl;

        public String getVersion() {
            return version;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getStoreUrl() {
            return storeUrl;
        }
    }
}
