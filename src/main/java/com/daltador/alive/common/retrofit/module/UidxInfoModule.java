package com.daltador.alive.common.retrofit.module;

/**
 * Reply of uidxInfo: info is the user id that the given uidx stands for.
 */
public class UidxInfoModule extends EmptyModule {

    private String info;

    public String getInfo() {
        return info;
    }
}
