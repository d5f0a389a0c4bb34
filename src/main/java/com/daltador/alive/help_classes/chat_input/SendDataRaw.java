/*
 * Wraps a ready JMessage as user send data, and getMessage returns that same object.
 */
package com.daltador.alive.help_classes.chat_input;

import com.daltador.chat.interfaces.senddata.ISendDataRaw;
import com.daltador.chat.servers.JMessage;
import com.daltador.chat.servers.chat.MessageProducer;

public class SendDataRaw extends SendData
    implements ISendDataRaw
{
    private JMessage MESSAGE;
    public SendDataRaw(JMessage message)
    {
        super(MessageProducer.USER);
        MESSAGE = message;
    }

    @Override public JMessage getMessage() { return MESSAGE; }
}
