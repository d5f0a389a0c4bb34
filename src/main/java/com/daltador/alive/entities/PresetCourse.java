/*
 * A course preset that only fixes its preset type; create builds an instance, optionally from a
 * parameter string, and sets the type base to the COURSE ordinal, and clonePreset copies through
 * copyFrom, which carries the type base over.
 */
package com.daltador.alive.entities;

public class PresetCourse extends LRPreset
{
    protected PresetCourse()
    {
        super();
    }

    protected PresetCourse(String parameters)
    {
        this();
        initializeStringParameters(parameters);
    }

    public PresetCourse(PresetBase presetBase)
    {
        super(presetBase);
    }

    @Override
    protected Preset clonePreset()
    {
        PresetCourse preset = new PresetCourse();
        preset.copyFrom(this);
        return preset;
    }

    @Override
    public Common.EPresetType getPresetType()
    {
        return Common.EPresetType.COURSE;
    }

    public static PresetCourse create()
    {
        PresetCourse preset = build(new PresetCourse());
        preset.setPresetTypeBase(Common.EPresetType.COURSE.ordinal());
        return preset;
    }
    public static PresetCourse create(String parameters)
    {
        PresetCourse preset = build(new PresetCourse(parameters));
        preset.setPresetTypeBase(Common.EPresetType.COURSE.ordinal());
        return preset;
    }
}
