/*
 * Wraps the MessageListModel entry being deleted from a message list, so a receiver can find and
 * remove it.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.models.sort_model.MessageListModel;

public class MessageListDelEvent {
    private MessageListModel model;

    public MessageListDelEvent(MessageListModel model) {
        this.model = model;
    }

    public MessageListModel getModel() {
        return model;
    }

    public void setModel(MessageListModel model) {
        this.model = model;
    }
}
