package com.daltador.alive.beauty.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the beauty panel: a tab holding items (propertyList), or an item holding its effect
 * (sdkParam).
 */
public class TEUIProperty {

    public String displayName;
    public List<TEUIProperty> propertyList = new ArrayList<>();
    public TESDKParam sdkParam;
    public boolean selected;

    public TEUIProperty(String displayName) {
        this.displayName = displayName;
    }

    public TEUIProperty(String displayName, String effectName) {
        this.displayName = displayName;
        this.sdkParam = new TESDKParam(effectName, 0);
    }
}
