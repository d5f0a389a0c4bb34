/*
 * Deferred integer property whose no-argument form starts at 0.
 */
package com.daltador.alive.common.properties;

public class IntegerLazyProperty extends LazyProperty<Integer> {
    public IntegerLazyProperty(Integer value) {
        super(value);
    }

    public IntegerLazyProperty() {
        super(0);
    }
}
