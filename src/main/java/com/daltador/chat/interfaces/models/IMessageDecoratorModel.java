/*
 * Read-only accessors that locate a decorated message in a chat by its number and ids.
 */
package com.daltador.chat.interfaces.models;

public interface IMessageDecoratorModel {
    int getMessageNumber();

    int getDecoratorId();

    int getMessageId();

    String getChatUID();
}
