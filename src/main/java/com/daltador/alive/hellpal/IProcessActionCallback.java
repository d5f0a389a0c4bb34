/*
 * Generic callback that receives the data from a successful load.
 */
package com.daltador.alive.hellpal;

public interface IProcessActionCallback<T> {

    void onLoadSuccess(T data);
}
