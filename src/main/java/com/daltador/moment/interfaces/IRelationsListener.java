/*
 * Callback for relation changes and for reaching a limit.
 */
package com.daltador.moment.interfaces;

public interface IRelationsListener {
    void onRelationsChanged();

    void onLimitReached();
}
