/*
 * List property with a single-item constructor that wraps the item in a new one-element list. Its
 * addListener override narrows the return type, so chained calls keep ListProperty.
 */
package com.daltador.alive.common.properties;

import java.util.ArrayList;
import java.util.List;

public class ListProperty<T> extends AbstractProperty<List<T>> {
    public ListProperty(List<T> value) {
        super(value);
    }

    public ListProperty(T value) {
        super(null);
        List<T> multiItem = new ArrayList<>();
        multiItem.add(value);
        set(multiItem);
    }

    @Override
    public synchronized ListProperty<T> addListener(IPropertyListener<List<T>> listener) {
        return (ListProperty<T>) super.addListener(listener);
    }
}
