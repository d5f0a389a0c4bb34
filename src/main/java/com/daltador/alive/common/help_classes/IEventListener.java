/*
 * Receives an event as a sender, an integer code and an untyped payload.
 */
package com.daltador.alive.common.help_classes;

public interface IEventListener {
    void onListeningEvent(final Object sender, int eventCode, Object data);
}
