/*
 * Outgoing game-step payload that reports an int type and writes its own fields into a
 * MessageData.
 */
package com.daltador.chat.interfaces.senddata;

import com.daltador.chat.servers.chat.MessageData;

public interface ISendDataGameStepInfo extends ISendData{
    int type();
    void fillDataInfo(MessageData messageData);
}
