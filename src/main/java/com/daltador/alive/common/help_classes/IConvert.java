/*
 * A single-method conversion from a T value to a V value.
 */
package com.daltador.alive.common.help_classes;

public interface IConvert<T, V> {
    V convert(T obj);
}
