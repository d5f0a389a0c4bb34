/*
 * Tracks with one flag whether initialization is under way: beginInit sets it, endInit clears it,
 * and isInit reports it.
 */
package com.daltador.alive.help_classes;

public class SimpleInitializer implements ISupportInitialize {
    private boolean _state;

    @Override
    public void beginInit() {
        // There is no nesting count: two beginInit calls followed by one endInit leave isInit
        // false.
        _state = true;
    }

    @Override
    public boolean isInit() {
        return _state;
    }

    @Override
    public void endInit() {
        _state = false;
    }
}
