/*
 * Link parameter with a string key, a sub id and a read-only EParamType.
 */
package com.daltador.alive.entities.interfaces;

public interface IParametersLink {
    void copyFrom(IParametersLink value);


    String getKey();
    void setKey(String value);

    int getSubId();
    void setSubId(int value);

    EParamType getParamType();

    enum EParamType {
        NONE,
        LINK_PRESET_PROFILE,
        LINK_TITLE;
    }

}
