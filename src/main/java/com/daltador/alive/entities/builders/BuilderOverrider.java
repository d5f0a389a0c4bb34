/*
 * Builds OverriderPreset objects from an override type ordinal, either read from an OverriderBase
 * or passed in directly. PRESET yields a plain OverriderPreset and PRESET_PROFILE yields a
 * PresetProfile.
 */
package com.daltador.alive.entities.builders;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.OverriderBase;
import com.daltador.alive.entities.OverriderPreset;
import com.daltador.alive.entities.PresetProfile;

public class BuilderOverrider extends BuilderEntity<OverriderBase, OverriderPreset> {


    @Override
    public OverriderPreset getUnit(OverriderBase base) {
        // The stored value is used as an EOverrideType ordinal, so 1 maps to the second declared
        // constant; an out-of-range value throws ArrayIndexOutOfBoundsException.
        Common.EOverrideType type = Common.EOverrideType.values()[base.getOverriderTypeBase()];
        OverriderPreset result = null;
        switch (type) {
            case PRESET:
                result = new OverriderPreset(base);
                break;
            case PRESET_PROFILE: result = new PresetProfile(base);
                break;
        }
        // Null when the type matches neither case.
        return result;
    }

    @Override
    public OverriderPreset getUnit(int type) {
        Common.EOverrideType typeOverride = Common.EOverrideType.values()[type];
        OverriderPreset result = null;
        switch (typeOverride) {
            case PRESET:
                result = OverriderPreset.create(typeOverride);
                break;
            case PRESET_PROFILE: result = PresetProfile.create();
                break;
        }
        return result;
    }
}
