/*
 * Preset proxy entry with play and icon type numbers, both 0 until set, and the PRESET base type.
 */
package com.daltador.alive.entities.proxy;

import com.daltador.alive.entities.Common;

public class ProxyPreset extends ProxyEntry
{
    public int playType;
    public int iconType;

    @Override
    public Common.EType getBaseType()
    {
        return Common.EType.PRESET;
    }
}
