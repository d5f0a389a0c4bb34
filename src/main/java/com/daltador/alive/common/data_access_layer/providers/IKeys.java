/*
 * Key holder that exposes a collection of T keys beside its primary key.
 */
package com.daltador.alive.common.data_access_layer.providers;

import java.util.Collection;

public interface IKeys<T> extends IKey<T> {
    Collection<T> getKeys();
}
