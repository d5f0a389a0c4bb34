/*
 * Pairs an entity with a product id so it can be stored as an entry keyed by the entity's own id.
 */
package com.daltador.alive.entities.proxy;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.entities.IEntity;

public class ProxyAssociation<T extends IEntity> implements IEntry
{
    public final T Entry;
    public final int ProductId;

    public ProxyAssociation( T entry, int productId )
    {
        Entry = entry;
        ProductId = productId;
    }

    @Override
    public int getId()
    {
        // Delegates to Entry, so Entry must not be null.
        return Entry.getId();
    }
}
