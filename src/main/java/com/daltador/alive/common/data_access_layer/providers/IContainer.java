/*
 * An entry with an id that also accepts sub-items of type V.
 */
package com.daltador.alive.common.data_access_layer.providers;

public interface IContainer<V> extends IEntry {
    void addSubItem(V subItem);
}
