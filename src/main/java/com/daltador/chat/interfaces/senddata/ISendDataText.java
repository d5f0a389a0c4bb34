/*
 * Outgoing plain-text payload, which the translation payload extends.
 */
package com.daltador.chat.interfaces.senddata;

/**
 * Данные сообщения
 */
public interface ISendDataText extends ISendData {
    String getText();
}
