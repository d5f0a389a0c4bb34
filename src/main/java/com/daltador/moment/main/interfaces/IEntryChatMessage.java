/*
 * Chat message exposing its type and a memento that is itself an IEntryChatMessage.
 */
package com.daltador.moment.main.interfaces;

public interface IEntryChatMessage {
    int getType();

    IEntryChatMessage getMemento();
}
