/*
 * Reads the newest part of a free chat forward and turns the messages into chat items. getRange
 * picks at most 30 numbers ending at the dialogue end, skipping numbers below the dialogue start
 * or already loaded. addMessages filters each message, records the last ids on the controller, and
 * groups calls and deleted messages into single items, placing a date line where needed.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.help_classes.Range;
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

public class FreeChatForwardReader extends FreeChatMessageReader {

    FreeChatForwardReader(ControllerDialogueFree chatRoom, MessagesStreamBase stream) {
        super(chatRoom, stream);
    }

    /**
     * Example: end 200, start 150 and last loaded 190 give 170, which stays above 150 and is then
     * raised to 190, so the range is 190..200.
     */
    protected Range getRange() {
        MessagesStreamBase stream = getStream();
        int rangeEnd = stream.getDialogueEndMessageNumber();
        int rangeStart = rangeEnd - 30;

        int minMessageNumber = stream.getDialogueStartMessageNumber();

        if (rangeStart < minMessageNumber)
            rangeStart = minMessageNumber;

        int last = stream.getLastMessageNumber();
        if (rangeStart < last)
            rangeStart = last; // skip already loaded messages

        return new Range(rangeStart, rangeEnd);
    }

    @Override
    ChatUpdates loadMessages(Range range) {
        // An empty range means the default window from getRange.
        return read(range.isEmpty() ? getRange() : range);
    }

    @Override
    protected ChatUpdates addMessages(List<MessageModel> messageModels) {
        final ChatUpdates updates = new ChatUpdates();
        final ForceReleaseMessageContainer releaseContainer = new ForceReleaseMessageContainer();
        final IChatRoomModel chat = getController();

        ModelAggregator aggregator = null;
        ModelMessageCall call = null;
        int assetState = 0;

        for (final MessageModel message : messageModels) {
            if (!chat.containsUser(message.getUserUID()))
                continue;

            // Its result is ignored here, so every message from a known user is processed.
            updateRange(message);

            // Set before the out-message and content filters, so every known-user message advances
            // the last message id.
            chat.setLastMessageId(message);

            if (chat.containsOutMessage(message))
                continue;

            if (isServiceMessage(message) && !isReleaseMessage(message, releaseContainer))
                continue;

            if (isMetaMessage(message) || isHint(message))
                continue;

            if (message.isIncoming())
                chat.setLastIncomingMessageId(message.getMessageId());

            // Dropped after the incoming id is set, so hidden incoming messages still move it.
            if (message.getMessage().getHidden() == 1)
                continue;

            boolean insertDateLine = false;
            // Resetting both runs guarantees the next item is new, so the date line always
            // precedes a visible item.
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
                    // A call merged into the current run emits nothing; otherwise it starts a new
                    // run.
                    if (call == null || !call.aggregate(currentCall))
                        call = currentCall;
                    else
                        // no message insertion
                        viewModel = null;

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
                    // Only the first deleted message in a run creates an item; the rest are folded
                    // into it below.
                    aggregator = ModelMessageBase.createViewModelAggregator(chat, -100);
                    viewModel = aggregator;
                }

                aggregator.add(message, false);

                call = null; // cancel call aggregation
            }

            if (viewModel != null) {
                if (insertDateLine)
                    updates.addItem(new ModelDateLine(chat, message));
                updates.addItem(viewModel);
            }
        }

        // A release message set aside during filtering is added once, after all other items, and
        // the asset-state result is dropped.
        if (releaseContainer.isValid()) {
            ModelMessageBase viewModel = ModelMessageBase.createViewModel(releaseContainer.getMessage(), chat);
            checkAssetState(viewModel, assetState);
            updates.addItem(viewModel);
        }

        return updates;
    }

}
