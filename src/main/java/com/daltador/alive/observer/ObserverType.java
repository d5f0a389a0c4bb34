/*
 * Names three kinds of load event: end, complete and start.
 */
package com.daltador.alive.observer;

public enum ObserverType {
    LOAD_END,
    LOAD_COMPLETE,
    LOAD_START
}
