/*
 * Folder proxy entry whose base type is always FOLDER and whose custom type is the inherited type
 * field.
 */
package com.daltador.alive.entities.proxy;

import com.daltador.alive.entities.Common;

public class ProxyFolder extends ProxyEntry implements IProxyFolder
{
    @Override
    public Common.EType getBaseType()
    {
        return Common.EType.FOLDER;
    }

    @Override
    public int getCustomType()
    {
        return type;
    }
}
