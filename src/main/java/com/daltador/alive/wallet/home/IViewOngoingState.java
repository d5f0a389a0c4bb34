/*
 * Defines a callback through which a model pushes its current state into a bound view.
 */
package com.daltador.alive.wallet.home;

public interface IViewOngoingState <T>{
    void applyOngoingState(T item);
}
