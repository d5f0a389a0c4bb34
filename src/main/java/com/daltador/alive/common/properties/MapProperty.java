/*
 * Observable wrapper around a map the caller supplies. put writes through to that map and gives
 * each listener the changed key when the stored value differs by equals. It uses the same listener
 * rules as AbstractProperty and synchronizes registration and notification on the wrapper. toMap
 * returns the underlying map itself, so writes made through it notify no listener.
 */
package com.daltador.alive.common.properties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapProperty<K, V> {

    private final Map<K, V> _map;
    private List<IPropertyMapListener<K, V>> _listeners;

    public MapProperty(Map<K, V> value) {
        _map = value;
    }

    public MapProperty(Map<K, V> value, IPropertyMapListener<K, V> listener) {
        _map = value;
        addListener(listener);
    }

    public V get(K key) {
        return _map.get(key);
    }

    public MapProperty<K, V> put(K key, V value) {
        // Read before the write so it can be compared; an absent key and a key mapped to null both
        // read as null, and null always counts as a change.
        V prevValue = _map.get(key);
        _map.put(key, value);
        if ((prevValue == null || !prevValue.equals(value)) &&
                _listeners != null) {
            // Checks the list again under the lock; the loop runs over a copy, so a listener
            // may add or remove listeners during it.
            synchronized (this) {
                if (_listeners != null) {
                    for (IPropertyMapListener<K, V> listener : new ArrayList<>(_listeners)) {
                        listener.onPropertyChanged(this, key);
                    }
                }
            }
        }
        return this;
    }

    public synchronized MapProperty<K, V> addListener(IPropertyMapListener<K, V> listener) {
        if (_listeners == null) {
            _listeners = new ArrayList<>();
        }
        _listeners.add(listener);
        return this;
    }

    public synchronized void removeListener(IPropertyMapListener<K, V> listener) {
        if (_listeners != null) {
            _listeners.remove(listener);
        }
    }

    public Map<K, V> toMap() {
        return _map;
    }

}
