/*
 * Proxy item built once from id, parent, sort key, name and base type, with no setters to change
 * them afterwards.
 */
package com.daltador.alive.entities.proxy;

import com.daltador.alive.entities.Common;

public class ProxyEntity implements IProxyEntity
{
    private int _id;
    private int _parentId;
    private String _name;
    private int _sortKey;

    private final Common.EType _baseType;

    /**
     * sortKey comes before name in the parameters, unlike the field order.
     */
    public ProxyEntity( int id, int parentId, int sortKey, String name, Common.EType baseType )
    {
        _id = id;
        _parentId = parentId;
        _name = name;
        _sortKey = sortKey;
        _baseType = baseType;
    }

    @Override
    public int getId()
    {
        return _id;
    }

    @Override
    public int getParentId()
    {
        return _parentId;
    }

    @Override
    public String getName()
    {
        return _name;
    }

    @Override
    public int getSortKey()
    {
        return _sortKey;
    }

    @Override
    public int compareTo( String another )
    {
        return _name.compareToIgnoreCase( another );
    }

    @Override
    public Common.EType getBaseType()
    {
        return _baseType;
    }
}
