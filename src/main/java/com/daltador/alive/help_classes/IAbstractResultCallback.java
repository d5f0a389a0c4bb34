/*
 * Generic callback that receives one result of type T through onResult.
 */
package com.daltador.alive.help_classes;

public interface IAbstractResultCallback<T> {
    void onResult(T result);
}
