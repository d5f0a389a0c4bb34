package com.daltador.alive.common.retrofit.module;

public class MedalEditBean extends EmptyModule {

    private String image;
    private int medalId;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getMedalId() {
        return medalId;
    }

    public void setMedalId(int medalId) {
        this.medalId = medalId;
    }
}
