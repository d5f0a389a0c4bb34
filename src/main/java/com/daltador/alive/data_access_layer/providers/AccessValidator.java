/*
 * Declares an abstract restrict operation that maps an item of type V to a T.
 */
package com.daltador.alive.data_access_layer.providers;

public abstract class AccessValidator<T, V> {
    AccessValidator() {
        super();
    }

    public abstract T restrict(V restrictedItem);
}
