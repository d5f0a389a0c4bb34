/*
 * Base Runnable that calls execute with its stored arguments. It skips the call when its owning
 * disposable context is already destroyed. Any Exception from execute is logged rather than passed
 * to the thread running it.
 */
package com.daltador.alive.hp_interfaces;

import com.daltador.alive.entities.profile.IHPDisposable;
import com.daltador.alive.help_classes.LogWriter;

public abstract class HPCallback<T> implements Runnable {
    private final IHPDisposable _context;
    private final T _args;

    public HPCallback() {
        this(null, null);
    }

    public HPCallback(T args) {
        this(null, args);
    }

    protected HPCallback(IHPDisposable context) {
        this(context, null);
    }

    protected HPCallback(IHPDisposable context, T args) {
        _context = context;
        _args = args;
    }

    @Override
    public final void run() {
        if (_context != null
                && _context.isDestroyed()) {
            return;
        }

        try {
            execute(getArgs());
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Package-private so UICallback can override it to supply a result set after construction.
     */
    T getArgs() {
        return _args;
    }

    public abstract void execute(T args);
}
