package com.daltador.chat.interfaces.senddata;

import com.daltador.chat.servers.JMessage;

/**
 * сырые данные для отправки
 */
public interface ISendDataRaw extends ISendData {
    /**
     * A message that is sent as it is.
     */
    JMessage getMessage();
}
