/*
 * Autoforward settings: whether autoforward is allowed, the minimum slide time and the speed. Each
 * getter and setter pair carries the same OverrideAttribute alias.
 */
package com.daltador.alive.entities.interfaces;

public interface IParametersAutoforward {
    void copyFrom(IParametersAutoforward value);
    
    boolean isEquals(IParametersAutoforward value);

    @OverrideAttribute(alias = "AFIsUsed")
    boolean isAllowed();
    @OverrideAttribute(alias = "AFIsUsed")
    void setAllowed(boolean value);


    @OverrideAttribute(alias = "AFSlideMinTime")
    int getSlideMinTime();
    @OverrideAttribute(alias = "AFSlideMinTime")
    void setSlideMinTime(int value);


    @OverrideAttribute(alias = "AFSpeed")
    int getSpeed();
    @OverrideAttribute(alias = "AFSpeed")
    void setSpeed(int value);
    
    /**
     * Unlike getSpeed, this carries no OverrideAttribute alias.
     */
    int getRealSpeed();
}
