package com.daltador.alive.beauty.model;

import java.util.Map;

/**
 * One effect as handed to XmagicApi.setEffect: its name, strength (0-100), resource and extras.
 */
public class TESDKParam {

    public String effectName;
    public int effectValue;
    public String resourcePath;
    public Map<String, String> extraInfo;

    public TESDKParam() {
    }

    public TESDKParam(String effectName, int effectValue) {
        this.effectName = effectName;
        this.effectValue = effectValue;
    }
}
