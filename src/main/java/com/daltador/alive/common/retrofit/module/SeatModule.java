package com.daltador.alive.common.retrofit.module;

public class SeatModule extends EmptyModule {

    private String img;

    public SeatModule(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }
}
