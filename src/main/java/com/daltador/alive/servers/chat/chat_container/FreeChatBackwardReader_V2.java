/*
 * Builds chat items for backward pages with the same filtering and grouping as
 * FreeChatBackwardReader, but collects them into the batch the stream hands out from beginUpdate
 * and keeps no count of new messages. A message is dropped outright when updateRange returns
 * false, before its user, ids or content are examined.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.models.ModelAggregator;
import com.daltador.alive.models.ModelChatItem;
import com.daltador.alive.models.ModelDateLine;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.ModelMessageCall;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.servers.MessageType;

import java.util.List;

public class FreeChatBackwardReader_V2 extends FreeChatBackwardReader {


    FreeChatBackwardReader_V2(ControllerDialogueFree chatRoom, MessagesStreamBase stream) {
        super(chatRoom, stream);
    }

    @Override
    protected ChatUpdates addMessages(final List<MessageModel> messageModels) {
        // Items are written into the ChatUpdates returned by the stream's beginUpdate, which is
        // also the value returned.
        final ChatUpdates updates = getStream().beginUpdate();
        final ForceReleaseMessageContainer releaseContainer = new ForceReleaseMessageContainer();
        final IChatRoomModel chat = getController();

        ModelAggregator aggregator = null;
        ModelMessageCall call = null;

        int assetState = 0;

        for (final MessageModel message : messageModels) {

            // The range check comes first, so rejected messages leave the last message id and last
            // incoming id untouched.
            if (!updateRange(message)) {
                continue;
            }

            if (!chat.containsUser(message.getUserUID())) {
                continue;
            }

            // Set before the out-message, service, meta, hint and hidden checks, so those messages
            // still advance it.
            chat.setLastMessageId(message);

            if (chat.containsOutMessage(message)) {
                continue;
            }

            if (isServiceMessage(message) && !isReleaseMessage(message, releaseContainer))
                continue;

            if (isMetaMessage(message) || isHint(message))
                continue;

            if (message.isIncoming())
                chat.setLastIncomingMessageId(message.getMessageId());

            // Hidden messages still update the last incoming id above before being dropped.
            if (message.getMessage().getHidden() == 1)
                continue;

            boolean insertDateLine = false;
            // Resetting both runs at a date change makes the next call or deleted message start a
            // fresh item, so the date line is never left without one.
            if (!hasDateSeparator(message)) {
                // insert date line
                insertDateLine = true;
                aggregator = null;
                call = null;
            }

            ModelChatItem viewModel = null;

            if (!message.isDeleted() && !message.isDeletedByUser()) {
                // not deleted message

                if ((message.getType() & MessageType.CALL) == MessageType.CALL) {
                    // call message: aggregate into single items
                    ModelMessageCall currentCall = (ModelMessageCall) ModelMessageBase.createViewModel(message, chat);
                    viewModel = currentCall;
                    // Merged calls emit no item; an unmerged call becomes the new head of the run.
                    if (call == null || !call.aggregate(currentCall)) {
                        call = currentCall;
                    } else {
                        // no message insertion
                        viewModel = null;
                    }

                    aggregator = null;  // cancel message aggregation
                } else {
                    // ordinary message
                    viewModel = ModelMessageBase.createViewModel(message, chat);
                    assetState = checkAssetState(viewModel, assetState);

                    aggregator = null; // cancel messages aggregation
                    call = null; // cancel call aggregation
                }
            } else {
                // deleted message: aggregate into a single aggregator item
                if (aggregator == null) {
                    aggregator = ModelMessageBase.createViewModelAggregator(chat, -100);
                    viewModel = aggregator;
                }

                // The run's aggregator absorbs each deleted message, and only its first member
                // adds an item.
                aggregator.add(message, false);

                call = null; // cancel call aggregation
            }

            if (viewModel != null) {
                if (insertDateLine)
                    updates.addItem(new ModelDateLine(chat, message));
                updates.addItem(viewModel);
            }
        }

        if (releaseContainer.isValid()) {
            ModelMessageBase viewModel = ModelMessageBase.createViewModel(releaseContainer.getMessage(), chat);
            // The release item is appended once after the loop, and its asset-state result is not
            // kept.
            checkAssetState(viewModel, assetState);
            updates.addItem(viewModel);
        }

        return updates;
    }

}
