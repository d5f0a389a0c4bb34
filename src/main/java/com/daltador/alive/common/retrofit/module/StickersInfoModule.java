package com.daltador.alive.common.retrofit.module;

public class StickersInfoModule extends EmptyModule {

    private boolean is_live_paster_open;
    private String live_paster;
    private float live_paster_top;
    private float live_paster_left;
    private float live_paster_zoom;

    public boolean isIs_live_paster_open() {
        return is_live_paster_open;
    }

    public String getLive_paster() {
        return live_paster;
    }

    public float getLive_paster_top() {
        return live_paster_top;
    }

    public float getLive_paster_left() {
        return live_paster_left;
    }

    public float getLive_paster_zoom() {
        return live_paster_zoom;
    }
}
