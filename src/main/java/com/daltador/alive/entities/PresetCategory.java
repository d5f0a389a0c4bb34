/*
 * A category preset that only fixes its preset type; the create factories build an instance,
 * optionally from a parameter string, and then set the type base to the CATEGORY ordinal, while
 * clonePreset copies through copyFrom, which also copies the type base.
 */
package com.daltador.alive.entities;

public class PresetCategory extends LRPreset
{
    protected PresetCategory()
    {
        super();
    }

    protected PresetCategory(String parameters)
    {
        this();
        initializeStringParameters(parameters);
    }

    public PresetCategory(PresetBase presetBase)
    {
        super(presetBase);
    }

    @Override
    protected Preset clonePreset()
    {
        PresetCategory preset = new PresetCategory();
        preset.copyFrom(this);
        return preset;
    }

    @Override
    public Common.EPresetType getPresetType()
    {
        return Common.EPresetType.CATEGORY;
    }

    public static PresetCategory create()
    {
        PresetCategory preset = build(new PresetCategory());
        preset.setPresetTypeBase(Common.EPresetType.CATEGORY.ordinal());
        return preset;
    }
    public static PresetCategory create(String parameters)
    {
        PresetCategory preset = build(new PresetCategory(parameters));
        preset.setPresetTypeBase(Common.EPresetType.CATEGORY.ordinal());
        return preset;
    }
}
