package com.daltador.alive.entities.profile;

/**
 * Interface allowed to share current disposable state with outside
 */
public interface IHPDisposable {

    /**
     * Reports whether the owner has already been disposed.
     */
    boolean isDestroyed();

}
