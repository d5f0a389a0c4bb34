/*
 * Contract for objects that expose one primary key of type T.
 */
package com.daltador.alive.common.data_access_layer.providers;

public interface IKey<T> {
    T getPrimaryKey();
}
