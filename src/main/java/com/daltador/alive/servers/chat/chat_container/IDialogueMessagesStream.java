/*
 * Message stream of a dialogue. It offers resume, backward and forward reads for a needed range, a
 * lookup by message numbers and a reset, with every read returning ChatUpdates.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.help_classes.Range;
import com.daltador.alive.loaders.messages.ChatUpdates;

import java.util.List;

public interface IDialogueMessagesStream {
    ChatUpdates resume();

    ChatUpdates backward(Range need);

    ChatUpdates forward(Range need);

    ChatUpdates find(List<Integer> messageNumbers);

    void reset();
}
