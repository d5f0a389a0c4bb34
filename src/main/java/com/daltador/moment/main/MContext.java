/*
 * Base class holding one environment reference, fixed at construction, which subclasses reach
 * through getEnvironment.
 */
package com.daltador.moment.main;

import com.daltador.moment.main.interfaces.IMEnvironment;

public abstract class MContext {
    private final IMEnvironment _environment;

    public MContext(IMEnvironment environment) {
        _environment = environment;
    }

    protected IMEnvironment getEnvironment() {
        return _environment;
    }
}
