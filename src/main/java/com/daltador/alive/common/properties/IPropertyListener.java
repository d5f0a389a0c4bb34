/*
 * Callback given the property, its previous value and the new one after a change.
 */
package com.daltador.alive.common.properties;

public interface IPropertyListener<T> {
    void onPropertyChanged(AbstractProperty<T> property, T prevValue, T newValue);
}
