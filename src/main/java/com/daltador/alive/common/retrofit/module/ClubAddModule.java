package com.daltador.alive.common.retrofit.module;

public class ClubAddModule extends EmptyModule {

    private String family_name;
    private int family_apply_id;
    private String data;

    public String getFamily_name() {
        return family_name;
    }

    public int getFamily_apply_id() {
        return family_apply_id;
    }

    public String getData() {
        return data;
    }
}
