/*
 * A proxy entry that also exposes a custom type number.
 */
package com.daltador.alive.entities.proxy;

public interface IProxyFolder extends IProxyEntry
{
    int getCustomType();
}
