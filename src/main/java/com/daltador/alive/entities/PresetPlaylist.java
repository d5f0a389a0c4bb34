/*
 * A playlist preset that only fixes its preset type; create builds an instance, optionally from a
 * parameter string, and sets the type base to the PLAYLIST ordinal, and clonePreset copies through
 * copyFrom, which carries the type base over.
 */
package com.daltador.alive.entities;

public class PresetPlaylist extends LRPreset
{
    protected PresetPlaylist()
    {
        super();
    }

    protected PresetPlaylist(String parameters)
    {
        this();
        initializeStringParameters(parameters);
    }

    public PresetPlaylist(PresetBase presetBase)
    {
        super(presetBase);
    }

    @Override
    protected Preset clonePreset()
    {
        PresetPlaylist preset = new PresetPlaylist();
        preset.copyFrom(this);
        return preset;
    }

    @Override
    public Common.EPresetType getPresetType()
    {
        return Common.EPresetType.PLAYLIST;
    }

    public static PresetPlaylist create()
    {
        PresetPlaylist preset = build(new PresetPlaylist());
        preset.setPresetTypeBase(Common.EPresetType.PLAYLIST.ordinal());
        return preset;
    }
    public static PresetPlaylist create(String parameters)
    {
        PresetPlaylist preset = build(new PresetPlaylist(parameters));
        preset.setPresetTypeBase(Common.EPresetType.PLAYLIST.ordinal());
        return preset;
    }
}
