/*
 * Wraps a single chat message that backs an input hint, exposing the message itself and its data
 * model.
 */
package com.daltador.alive.models;

import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.servers.chat.MessageData;

import java.util.List;
import java.util.Objects;

public class ModelInputHint {
    private List<List<String>> _titles;
    private EntryChatMessage _chatMessage;

    public ModelInputHint(EntryChatMessage chatMessage) {
        // Rejects a null message at construction with a NullPointerException, so the getters can
        // dereference it without checks.
        Objects.requireNonNull(chatMessage);
        _chatMessage = chatMessage;
    }

    public MessageData getMessageData() {
        return _chatMessage.getDataModel(false);
    }

    public EntryChatMessage getChatMessage() {
        return _chatMessage;
    }

    public String getShowingText(String localeId) {
        return null;
    }
}
