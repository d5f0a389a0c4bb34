/*
 * Runnable base that carries an optional argument fixed at construction and passes it to execute
 * when run. If the environment reports it is destroyed, run does nothing.
 */
package com.daltador.moment.main;

import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.moment.main.interfaces.IMEnvironment;

public abstract class MCallback<T> extends MContext implements Runnable {

    private final T _args;

    protected MCallback(IMEnvironment env) {
        this(env, null);
    }

    protected MCallback(IMEnvironment env, T t) {
        super(env);
        _args = t;
    }

    /**
     * Declared final so that no subclass can skip the destroyed check or the exception handling.
     */
    @Override
    public final void run() {
        if (getEnvironment().isDestroyed()) {
            return;
        }

        try {
            execute(getArgs());
        } catch (Exception ex) {
            LogWriter.e(ex);
            DataCollectHelper.getInstance().logCatchError(ex);
        }
    }

    private T getArgs() {
        return _args;
    }

    public abstract void execute(T args);
}
