/*
 * Outgoing sticker payload: a sticker string, its ESticker.Provider and accompanying EntriesText
 * texts, on top of the chat id and producer from ISendData.
 */
package com.daltador.chat.interfaces.senddata;

import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.chat.servers.chat.ESticker;

public interface ISendDataSticker extends ISendData {

    public String getStickers();

    public ESticker.Provider getProvider();

    public EntriesText getTexts();
}
