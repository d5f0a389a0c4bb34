/*
 * A profile overrider whose default state sets the override type to PRESET_PROFILE; copies are
 * made with create followed by copyFrom.
 */
package com.daltador.alive.entities;

public class PresetProfile extends OverriderPreset
{
    protected PresetProfile()
    {
        super();
    }

    public PresetProfile(OverriderBase overrider)
    {
        super(overrider);
    }

    @Override
    protected Overrider cloneOverrider()
    {
        PresetProfile o = create();
        o.copyFrom(this);
        return o;
    }

    @Override
    protected void initializeDefault()
    {
        super.initializeDefault();
        setOverriderTypeBase(Common.EOverrideType.PRESET_PROFILE.ordinal());
    }

    public static PresetProfile create()
    {
        return build(new PresetProfile());
    }
}
