package com.daltador.alive.entities.interfaces;

import com.daltador.alive.entities.Common;

import java.util.EnumSet;

/**
 * Preset entry with a set of state flags, a parent id, a name, a deletion mark, a preset type and
 * a changeable sort key.
 */
public interface ILRPreset {

    EnumSet<Common.EState> getState();

    int getParentId();
    void setParentId(int value);
    String getName();
    boolean isDeleted();
    Common.EPresetType getPresetType();

    int getSortKey();
    void setSortKey(int value);
}
