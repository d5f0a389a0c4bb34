package com.daltador.alive.common.retrofit.module;

public class AnchorLevelModule extends EmptyModule {

    private InfoBean info;

    public InfoBean getInfoBean() {
        return info;
    }

    public static class InfoBean {

        private String level;

        public String getLevel() {
            return level;
        }
    }
}
