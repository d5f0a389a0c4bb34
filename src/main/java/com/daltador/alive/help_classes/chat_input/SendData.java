/*
 * Base for outgoing chat payloads: the producer is fixed at construction, while the chat id is set
 * afterwards and stays null until then.
 */
package com.daltador.alive.help_classes.chat_input;

import com.daltador.chat.interfaces.senddata.ISendData;
import com.daltador.chat.servers.chat.MessageProducer;

public abstract class SendData implements ISendData {

    private final MessageProducer _producer;
    private String _chatId;

    SendData(MessageProducer producer) {
        this._producer = producer;
    }

    public void setChatId(String chatId) {
        this._chatId = chatId;
    }

    @Override
    public String getChatId() {
        return _chatId;
    }

    @Override
    public MessageProducer getProducer() {
        return _producer;
    }
}
