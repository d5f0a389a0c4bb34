/*
 * Deferred string property with no behavior beyond LazyProperty.
 */
package com.daltador.alive.common.properties;

public class StringLazyProperty extends LazyProperty<String> {
    public StringLazyProperty(String value) {
        super(value);
    }
}
