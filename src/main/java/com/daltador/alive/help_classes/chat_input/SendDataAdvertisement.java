/*
 * Advertisement payload carrying a text, button links and additional texts. It is built either
 * fully through the constructor or empty and then filled with setters.
 */
package com.daltador.alive.help_classes.chat_input;

import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.chat.entities.EntriesButtonLink;
import com.daltador.chat.interfaces.senddata.ISendDataAdvertisement;
import com.daltador.chat.servers.chat.MessageProducer;

public class SendDataAdvertisement extends SendData implements ISendDataAdvertisement {

    private String _text;
    private EntriesButtonLink _links;
    private EntriesText _texts;

    /**
     * Arguments are stored as given, null included.
     */
    public SendDataAdvertisement(MessageProducer producer, String text, EntriesButtonLink links, EntriesText texts) {
        super(producer);
        _text = text;
        _links = links;
        _texts = texts;
    }

    /**
     * The empty form uses MessageProducer.USER as producer and leaves text, links and texts null
     * until their setters run.
     */
    public SendDataAdvertisement() {
        super(MessageProducer.USER);
    }

    @Override
    public String getText() {
        return _text;
    }

    @Override
    public EntriesButtonLink getLinks() {
        return _links;
    }

    @Override
    public EntriesText getTexts() {
        return _texts;
    }

    public void setText(String text) {
        this._text = text;
    }

    public void setLinks(EntriesButtonLink links) {
        this._links = links;
    }

    public void setTexts(EntriesText texts) {
        this._texts = texts;
    }
}
