/*
 * Callback that receives one item of type T through onLoaded.
 */
package com.daltador.alive.common.entities;

public interface ILoadListener<T> {
    void onLoaded(T item);
}
