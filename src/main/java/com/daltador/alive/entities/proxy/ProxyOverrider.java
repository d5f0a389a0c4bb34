/*
 * Proxy entry reported with the OVERRIDE base type, which can be built as a copy of any other
 * proxy entry's shared fields.
 */
package com.daltador.alive.entities.proxy;

import com.daltador.alive.entities.Common;

public class ProxyOverrider extends ProxyEntry
{
    public ProxyOverrider()
    {
    }

    /**
     * Only fields declared in ProxyEntry are carried over; subclass fields such as a game's uuid
     * are not.
     */
    public ProxyOverrider( ProxyEntry source )
    {
        super( source );
    }

    @Override
    public Common.EType getBaseType()
    {
        return Common.EType.OVERRIDE;
    }
}
