/*
 * Extends a text message with translation data: the translated text, source and target, a
 * transcription, two image paths and an optional audio. Every setter returns this, so calls can
 * chain.
 */
package com.daltador.alive.help_classes.chat_input;

import com.daltador.chat.interfaces.senddata.ISendDataTranslation;

public class SendDataTranslation extends SendDataText
    implements ISendDataTranslation
{
    private String _translation;
    private String _from;
    private String _to;
    private String _transcription;

    private String _image;
    private String _image2x;
    private SendDataAudio _audio;

    public SendDataTranslation(String text)
    {
        super(text);
    }

    @Override
    public String getTranslation() { return _translation; }
    public SendDataTranslation setTranslation(String value)
    {
        _translation = value;
        return this;
    }

    @Override
    public String getFrom() { return _from; }
    public SendDataTranslation setFrom(String value)
    {
        _from = value;
        return this;
    }

    @Override
    public String getTo() { return _to; }
    public SendDataTranslation setTo(String value)
    {
        _to = value;
        return this;
    }

    @Override
    public String getTranscription() { return _transcription; }
    public SendDataTranslation setTranscription(String value)
    {
        _transcription = value;
        return this;
    }

    @Override
    public SendDataAudio getAudio() { return _audio; }
    /**
     * The audio reuses this message's producer, and calling this again replaces the previous audio
     * object.
     */
    public SendDataTranslation setAudio(String path, int duration)
    {
        _audio = new SendDataAudio(getProducer(), path, duration);
        return this;
    }

    /**
     * Checks only whether the audio object exists, not whether its path is empty.
     */
    @Override
    public boolean hasAudio() { return _audio != null; }

    @Override
    public String getImage() { return _image; }
    @Override
    public String getImage2x() { return _image2x; }
    public SendDataTranslation setImage(String fpath)
    {
        _image = fpath;
        return this;
    }
    public SendDataTranslation setImage2x(String fpath)
    {
        _image2x = fpath;
        return this;
    }

    /**
     * Returns true if either image is set. Only image2x set still gives true, and an empty string
     * counts as set because only null is tested.
     */
    @Override
    public boolean hasImage()
    {
        return _image != null || _image2x != null;
    }
}
