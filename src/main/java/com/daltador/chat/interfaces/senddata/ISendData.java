/*
 * Base contract for outgoing data: each payload names its target chat id and a MessageProducer.
 */
package com.daltador.chat.interfaces.senddata;

import com.daltador.chat.servers.chat.MessageProducer;

/**
 * Интерфейс для отправки данных
 */
public interface ISendData {
    String getChatId();
    MessageProducer getProducer();
}
