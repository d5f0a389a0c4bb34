/*
 * Adds an isParent flag to a container of T sub-items.
 */
package com.daltador.alive.common.data_access_layer.providers;

public interface IComposite<T> extends IContainer<T> {
    boolean isParent();
}
