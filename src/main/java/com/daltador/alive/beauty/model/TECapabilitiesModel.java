package com.daltador.alive.beauty.model;

/**
 * A capability of the beauty engine that can be switched on or off, named by its feature key
 * (XmagicConstant.FeatureName).
 */
public class TECapabilitiesModel {

    public String featureName;
    public boolean open;
}
