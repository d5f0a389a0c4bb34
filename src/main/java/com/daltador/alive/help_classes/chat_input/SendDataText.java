/*
 * Plain text message data. The producer is USER unless one is passed, and getText returns the
 * public Text field.
 */
package com.daltador.alive.help_classes.chat_input;

import com.daltador.chat.interfaces.senddata.ISendDataText;
import com.daltador.chat.servers.chat.MessageProducer;

public class SendDataText extends SendData
	implements ISendDataText
{
    public String Text;

    public SendDataText(String text)
    {
        super(MessageProducer.USER);
        Text = text;
    }

    public SendDataText(MessageProducer producer, String text)
    {
        super(producer);
        Text = text;
    }

    @Override
    public String getText() { return Text; }
}
