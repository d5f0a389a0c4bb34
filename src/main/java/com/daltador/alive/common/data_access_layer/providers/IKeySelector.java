/*
 * Maps a value of type T to a key of type V.
 */
package com.daltador.alive.common.data_access_layer.providers;

public interface IKeySelector<T, V> {
    V getKey (T  value);
}
