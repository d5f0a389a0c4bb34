package com.daltador.alive.common.retrofit.module;

public class AddImageModule extends EmptyModule {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
