/*
 * Gathers every chat message with pending changes from a list of chat items and saves them with
 * one bulk update through the account's message provider. Changed message items are committed and
 * added directly, aggregator items add their changed child messages, and nothing is sent when no
 * item qualifies.
 */
package com.daltador.alive.tasks;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IModelMessage;
import com.daltador.alive.models.ModelAggregator;
import com.daltador.alive.servers.chat.MessageModel;

import java.util.ArrayList;
import java.util.List;

public class TaskUpdateChatItems extends HPContext implements Runnable {

    private final Iterable<IChatItem> _items;

    public TaskUpdateChatItems(IHPAccountEnvironment environment,
                               Iterable<IChatItem> items) {
        super(environment);
        _items = items;
    }

    @Override
    public void run() {

        try {
            List rawModelList = new ArrayList<>();
            for (IChatItem chatItem : _items) {
                if (chatItem.isMessage()) {
                    IModelMessage modelMessage = (IModelMessage) chatItem;
                    if (modelMessage.isMessageChanged()) {
                        rawModelList.add(modelMessage.commitMessageChanges().getMessage());
                        // Skips the aggregator check, so a changed message is added only once.
                        continue;
                    }

                }
                // -100 marks an aggregator item
                if (chatItem.getType() == ModelAggregator.TYPE_REMOVED_MESSAGES) {
                    ModelAggregator modelAggregator = (ModelAggregator) chatItem;
                    for (MessageModel child : modelAggregator.getChangedMessages()) {
                        rawModelList.add(child.getMessage());
                    }
                }
            }

            // An empty list skips the provider call entirely.
            if (rawModelList.size() > 0) {
                getProviders().messages().update(rawModelList);
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }

    }
}
