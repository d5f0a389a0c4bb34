/*
 * Mutable record of a meaning text for a product object, with its type, locale and version, stored
 * as an entry under its id. All numbers start at 0 and the strings at null until their setters
 * run.
 */
package com.daltador.alive.entities.proxy;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

public class ProxyMeaning implements IEntry
{
    private int _id;
    private int _productId;
    private int _objectId;
    private int _type;
    private String _meaning;
    private String _locale;
    private int _version;

    @Override
    public int getId()
    {
        return _id;
    }

    public void setId( int id )
    {
        _id = id;
    }

    public int getProductId()
    {
        return _productId;
    }

    public void setProductId( int productId )
    {
        _productId = productId;
    }

    public int getObjectId()
    {
        return _objectId;
    }

    public void setObjectId( int objectId )
    {
        _objectId = objectId;
    }

    public int getType()
    {
        return _type;
    }

    public void setType( int type )
    {
        _type = type;
    }

    public String getMeaning()
    {
        return _meaning;
    }

    public void setMeaning( String meaning )
    {
        _meaning = meaning;
    }

    public String getLocale()
    {
        return _locale;
    }

    /**
     * The locale is kept as a plain string, with no parsing or checking.
     */
    public void setLocale( String locale )
    {
        _locale = locale;
    }

    public int getVersion()
    {
        return _version;
    }

    public void setVersion( int version )
    {
        _version = version;
    }
}
