/*
 * Deferred list property. Its single-item constructor wraps the item in a new one-element list and
 * applies it at once through setForce, because the lazy set would only leave it pending.
 */
package com.daltador.alive.common.properties;

import java.util.ArrayList;
import java.util.List;

public class ListLazyProperty<T> extends LazyProperty<List<T>> {
    public ListLazyProperty(List<T> value) {
        super(value);
    }

    public ListLazyProperty(T value) {
        super(null);
        List<T> multiItem = new ArrayList<>();
        multiItem.add(value);
        setForce(multiItem);
    }

}
