/*
 * A mutable status record tied to one object, holding product, object, parent and time fields plus
 * two counters that incrementStatus raises; the id returned through IEntry.getId is the one setId
 * writes.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

/** 
 Статус сущности
*/
public class StatusEntity implements IEntry
{

    //region Properties

    @Override
    public int getId()
    {
        return _id;
    }

    public int getProductId()
    {
        return _productId;
    }

    public void setProductId(int value)
    {
        _productId = value;
    }

    public String getTime()
    {
        return _time;
    }

    public void setTime(String value)
    {
        _time = value;
    }

    public int getObjectId()
    {
        return _objectId;
    }

    public void setObjectId(int value)
    {
        _objectId = value;
    }

    public int getObjectType()
    {
        return _objectType;
    }

    public void setObjectType(int value)
    {
        _objectType = value;
    }

    public int getParentId()
    {
        return _parentId;
    }

    public void setParentId(int value)
    {
        _parentId = value;
    }

    public int getFlagNew()
    {
        return _flagNew;
    }

    public void setFlagNew(int value)
    {
        _flagNew = value;
    }

    public int getFlagUpdate()
    {
        return _flagUpdate;
    }

    public void setFlagUpdate(int value)
    {
        _flagUpdate = value;
    }

    public void setId(int entryId)
    {
        _id = entryId;
    }

    private int _id;
    private int _productId;
    private int _objectId;
    private int _objectType;
    private int _parentId;
    /**
     * These are counters rather than booleans: incrementStatus adds one to either this field or
     * _flagUpdate, and both start at zero.
     */
    private int _flagNew;
    private int _flagUpdate;
    private String _time;

    //endregion Properties


    /// Увеличить статус сущности
    public void incrementStatus(boolean nativeProduct)
    {
        // The flag picks the counter: true raises _flagNew and false raises _flagUpdate, so
        // starting from 0 and 0, a call with true and then one with false gives 1 and 1.
        if (nativeProduct)
            _flagNew++;
        else
            _flagUpdate++;
    }
}
