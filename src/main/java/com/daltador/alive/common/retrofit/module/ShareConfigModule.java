package com.daltador.alive.common.retrofit.module;

public class ShareConfigModule extends EmptyModule {

    private ShareConfigData shareConfigData;

    public ShareConfigData getShareConfigData() {
        return shareConfigData;
    }

    public static class ShareConfigData {

        private String shareContent;
        private String shareUrl;

        public String getShareContent() {
            return shareContent;
        }

        public String getShareUrl() {
            return shareUrl;
        }
    }
}
