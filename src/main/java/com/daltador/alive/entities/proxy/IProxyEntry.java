/*
 * Adds an image path and a usage state to a proxy item.
 */
package com.daltador.alive.entities.proxy;

import com.daltador.alive.entities.Common;

public interface IProxyEntry extends IProxyEntity
{
    String getImage();

    Common.EUsingState getUsingState();
}
