/*
 * Converts one item of type M into a value of type T.
 */
package com.daltador.alive.adapters.simpleinterface;

public interface IFormat<T, M> {
    T formatItem(M item);
}
