/*
 * Turns a model of type T into a value of type V through a single decorate call.
 */
package com.daltador.alive.common.models;

public interface IModelDecorator<T, V> {

    V decorate(T model);
}
