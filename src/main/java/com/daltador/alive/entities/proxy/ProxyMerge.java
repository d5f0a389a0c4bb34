/*
 * Plain merge link with public fields that the getters expose through IProxyMerge; getEntryType
 * returns the type field.
 */
package com.daltador.alive.entities.proxy;

public class ProxyMerge implements IProxyMerge
{
    public int id;
    public int proxyId;
    public int productId;
    public int objectId;
    public int type;

    public int getId()
    {
        return id;
    }

    public int getProxyId()
    {
        return proxyId;
    }

    public int getProductId()
    {
        return productId;
    }

    public int getObjectId()
    {
        return objectId;
    }

    public int getEntryType()
    {
        return type;
    }

    /**
     * The only setter, required by IProxyMerge; the other fields are assigned directly.
     */
    public void setId( int i )
    {
        id = i;
    }
}
