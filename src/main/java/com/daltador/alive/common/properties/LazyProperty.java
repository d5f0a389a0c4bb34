/*
 * Defers changes: set only records a pending value, and get keeps returning the old value until
 * commit applies it through the base set. rollback resets the pending value to the current one,
 * and setForce writes at once.
 */
package com.daltador.alive.common.properties;

public abstract class LazyProperty<T> extends AbstractProperty<T> {
    private T _newValue;
    public LazyProperty(T value) {
        super(value);
    }

    @Override
    public AbstractProperty<T> set(T value) {
        _newValue = value;
        return this;
    }

    protected void setForce(T value) {
        super.set(value);
    }

    public void commit() {
        // A pending null is never applied; a second commit with no new set does nothing unless
        // setForce changed the value meanwhile.
        if (_newValue != null &&
                !_newValue.equals(get())) {
            super.set(_newValue);
        }
    }

    public void rollback() {
        _newValue = get();
    }
}
