/*
 * Outgoing advertisement payload that adds EntriesText texts, button links and a plain text to the
 * chat id and producer of ISendData.
 */
package com.daltador.chat.interfaces.senddata;

import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.chat.entities.EntriesButtonLink;

public interface ISendDataAdvertisement extends ISendData {
    EntriesText getTexts();

    EntriesButtonLink getLinks();

    String getText();
}
