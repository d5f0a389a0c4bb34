/*
 * Logs a message action, one of the four EActionMessage values, for a message identified either by
 * chat id or by a full MessageModel.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.servers.chat.MessageModel;

public interface IFlurryLogger {
    void logMessage(String chatId, EActionMessage actionMessage);

    void logMessage(MessageModel messageModel, EActionMessage actionMessage);

    enum EActionMessage {
        OPEN,
        PLAY,
        SWITCH,
        SEND
    }
}
