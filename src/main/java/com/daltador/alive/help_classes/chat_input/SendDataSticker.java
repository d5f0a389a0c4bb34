/*
 * Carries an outgoing sticker: the sticker string, its texts and its provider, all fixed at
 * construction. One constructor sets the producer to USER and the other takes it as an argument;
 * both set the same three fields.
 */
package com.daltador.alive.help_classes.chat_input;

import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.chat.interfaces.senddata.ISendDataSticker;
import com.daltador.chat.servers.chat.ESticker;
import com.daltador.chat.servers.chat.MessageProducer;

public class SendDataSticker extends SendData
    implements ISendDataSticker
{
    /**
     * Public, so it can change after construction, unlike Texts and Provider, which only have
     * getters.
     */
    public String Sticker;
    private EntriesText Texts;
    private ESticker.Provider Provider;

    public SendDataSticker(String sticker, EntriesText texts, ESticker.Provider provider)
    {
        super(MessageProducer.USER);
        Sticker = sticker;
        Texts = texts;
        Provider = provider;
    }

    public SendDataSticker(MessageProducer producer, String sticker, EntriesText texts, ESticker.Provider provider)
    {
        super(producer);
        Sticker = sticker;
        Texts = texts;
        Provider = provider;
    }

    public ESticker.Provider getProvider() { return Provider; }
    @Override public EntriesText getTexts() { return Texts; }
    @Override public String getStickers() { return Sticker; }
}
