/*
 * Observable holder for one value. set stores the new value and, when it differs from the previous
 * one by equals, calls each registered listener with the property, the old value and the new
 * value. Listener registration and notification synchronize on the property, and the listener list
 * is created on the first addListener. set and addListener return the property for chaining.
 */
package com.daltador.alive.common.properties;

import java.util.ArrayList;
import java.util.List;

public class AbstractProperty<T> {

    private T _value;
    private List<IPropertyListener<T>> _listeners;

    public AbstractProperty(T value) {
        _value = value;
    }

    public AbstractProperty(T value, IPropertyListener<T> listener) {
        _value = value;
        addListener(listener);
    }

    public T get() {
        return _value;
    }

    public AbstractProperty<T> set(T value) {
        T prevValue = _value;
        _value = value;
        // A null previous value always counts as a change, even when the new value is also null;
        // an equal non-null value is stored without notifying.
        if ((prevValue == null || !prevValue.equals(value)) &&
                _listeners != null) {
            // Checks the list again under the lock; the loop runs over a copy, so a listener
            // may add or remove listeners during it.
            synchronized (this) {
                if (_listeners != null) {
                    for (IPropertyListener<T> listener : new ArrayList<>(_listeners)) {
                        listener.onPropertyChanged(this, prevValue, value);
                    }
                }
            }
        }
        return this;
    }

    public synchronized AbstractProperty<T> addListener(IPropertyListener<T> listener) {
        if (_listeners == null) {
            _listeners = new ArrayList<>();
        }
        _listeners.add(listener);
        return this;
    }

    public synchronized void removeListener(IPropertyListener<T> listener) {
        if (_listeners != null) {
            _listeners.remove(listener);
        }
    }



}
