package com.daltador.alive.common.retrofit.module;

public class TeenModule extends EmptyModule {

    private InfoBean info;
    private boolean display;

    public InfoBean getInfo() {
        return info;
    }

    public boolean isDisplay() {
        return display;
    }

    public static class InfoBean {

        private int countdown;

        public int getCountdown() {
            return countdown;
        }
    }
}
