/*
 * HPCallback whose execute argument is a result stored later through setResult instead of at
 * construction. The argument is null if no result was ever set.
 */
package com.daltador.alive.hp_interfaces;

import java.util.concurrent.atomic.AtomicReference;

public abstract class UICallback<T> extends HPCallback<T> {
    AtomicReference<T> _result;

    public UICallback() {
        _result = new AtomicReference<>(null);
    }

    public void setResult(T result) {
        _result.set(result);
    }

    @Override
    T getArgs() {
        return _result.get();
    }
}
