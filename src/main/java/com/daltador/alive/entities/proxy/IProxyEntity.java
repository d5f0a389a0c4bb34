/*
 * Read-only view of a named, sortable proxy item with a parent and a base type; it compares
 * against a name string rather than against another item.
 */
package com.daltador.alive.entities.proxy;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.entities.Common;

public interface IProxyEntity extends Comparable<String>, IEntry
{
    @Override
    int getId();

    int getParentId();

    String getName();

    int getSortKey();

    Common.EType getBaseType();
}
