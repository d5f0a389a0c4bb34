/*
 * Proxy entry for a game, carrying a uuid and reported with the PRESET base type.
 */
package com.daltador.alive.entities.proxy;

import com.daltador.alive.entities.Common;

public class ProxyGame extends ProxyEntry
{
    public ProxyGame( ProxyGame src )
    {
        // The base copy handles the shared fields, and uuid is copied here since the base class
        // does not know it.
        super( src );

        uuid = src.uuid;
    }

    public ProxyGame()
    {
    }

    public String uuid;

    @Override
    public Common.EType getBaseType()
    {
        return Common.EType.PRESET;
    }
}
