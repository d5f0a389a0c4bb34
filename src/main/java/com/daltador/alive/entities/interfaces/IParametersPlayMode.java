/*
 * List of play modes that supports reset, clone, copy, a membership test, indexed access, setting
 * the modes and reading the sub-modes.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.entities.PlayMode;
import com.daltador.alive.entities.parameters.PlayModesList;

import java.util.List;

public interface IParametersPlayMode {

    void reset();
    IParametersPlayMode clone();
    void copyFrom(IParametersPlayMode value);

    boolean contains(PlayMode value);
    /**
     * This overloads Object.equals rather than overriding it, so an argument whose static type is
     * Object calls Object.equals instead.
     */
    boolean equals(PlayModesList value);

    void setModes(List<PlayMode> value);
    
    PlayMode getMode(int index);
    void setMode(PlayMode value);
    
    String getModeString();

    PlayModesList getSubModes();
    int getSubModesCount();
}
