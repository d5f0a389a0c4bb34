/*
 * Read-only pair of a message number and a message id for one message.
 */
package com.daltador.chat.interfaces.models;

public interface IMessageModel {
    int getMessageNumber();

    int getMessageId();
}
