/*
 * Carries an outgoing audio message: the file path and duration are passed to the asset base, and
 * an optional text and comment are set afterwards through chainable setters. The has-checks use
 * the string helper's emptiness test, so an empty string counts the same as an unset value.
 */
package com.daltador.alive.help_classes.chat_input;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.interfaces.senddata.ISendDataAudio;
import com.daltador.chat.servers.chat.MessageProducer;

public class SendDataAudio extends SendDataWithAsset
    implements ISendDataAudio
{
    private int Duration;

    private String _text;
    private String _comment;

    /**
     * Sets the producer to USER and delegates to the three-argument constructor.
     */
    public SendDataAudio(String path, int duration)
    {
        this(MessageProducer.USER, path, duration);
    }

    public SendDataAudio(MessageProducer producer, String path, int duration)
    {
        super(producer, path);
        Duration = duration;
    }

    public int getDuration() { return Duration; }

    /**
     * Returns this so that calls can chain, e.g. new SendDataAudio(p, 5).setText(t).setComment(c).
     */
    public SendDataAudio setText(String value)
    {
        _text = value;
        return this;
    }
    public SendDataAudio setComment(String value)
    {
        _comment = value;
        return this;
    }

    @Override
    public String getText() { return _text; }
    @Override
    public String getComment() { return _comment; }

    @Override
    public boolean hasText()
    {
        return !StringHelper.isEmpty(getText());
    }
    @Override
    public boolean hasComment()
    {
        return !StringHelper.isEmpty(getComment());
    }
}
