package com.daltador.alive.common.retrofit.module;

public class CoverDemonStrationModule extends EmptyModule {

    private int coverId;
    private boolean show;
    private String coverName;

    public CoverDemonStrationModule(int coverId, String coverName, boolean show) {
        this.coverId = coverId;
        this.coverName = coverName;
        this.show = show;
    }

    public int getCoverId() {
        return coverId;
    }

    public boolean isShow() {
        return show;
    }

    public String getCoverName() {
        return coverName;
    }
}
