/*
 * Callback given the map property and the key whose value changed; the value itself is read back
 * from the property.
 */
package com.daltador.alive.common.properties;

public interface IPropertyMapListener<K, V> {
    void onPropertyChanged(MapProperty<K, V> property, K key);
}
