/*
 * Links a proxy id to a product and object with an entry type; only the id can be reassigned.
 */
package com.daltador.alive.entities.proxy;

public interface IProxyMerge
{
    int getId();

    void setId( int id );

    int getProxyId();

    int getProductId();

    int getObjectId();

    int getEntryType();
}
