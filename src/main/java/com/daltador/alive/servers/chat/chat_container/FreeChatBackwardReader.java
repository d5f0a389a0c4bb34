/*
 * Turns a batch of server messages into chat items while paging the free chat backward from the
 * oldest loaded number. Each message is filtered and updates the controller's last and
 * last-incoming ids. It then becomes a date line plus a message item, joins a run of calls, or
 * joins a run of deleted messages. A release message held aside is appended last. Ranges reach
 * back at most STEP numbers and never below the dialogue start.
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

public class FreeChatBackwardReader extends FreeChatMessageReader {

    /**
     * Distance a backward page reaches back from its end number.
     */
    private static final int STEP = 30;


    FreeChatBackwardReader(ControllerDialogueFree chatRoom, MessagesStreamBase stream) {
        super(chatRoom, stream);
    }

    @Override
    protected ChatUpdates addMessages(final List<MessageModel> messageModels) {
        final ChatUpdates updates = new ChatUpdates();
        final ForceReleaseMessageContainer releaseContainer = new ForceReleaseMessageContainer();
        final IChatRoomModel chat = getController();

        MessageModel bottom = chat.getBottomMessage();
        // Messages numbered above lastNumber count as new, and lastNumber rises with each one;
        // with a bottom message of 40, an in-range order of 41, 43, 42 counts 41 and 43 but not
        // 42.
        int lastNumber = bottom != null ? bottom.getMessageNumber() : 1;

        ModelAggregator aggregator = null;
        ModelMessageCall call = null;

        int assetState = 0;

        for (final MessageModel message : messageModels) {
            if (!chat.containsUser(message.getUserUID()))
                continue;

            if (updateRange(message)) {
                // update 'new' messages count
                if (message.getMessageNumber() > lastNumber) {
                    lastNumber = message.getMessageNumber();
                    updates.addNewMessagesNumber(message.getMessageNumber());
                }
            }

            // Runs before the out-message and content filters, so skipped messages still advance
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

            // Hidden messages are dropped only after the last incoming id is set, so they still
            // move it.
            if (message.getMessage().getHidden() == 1)
                continue;

            boolean insertDateLine = false;
            // Both runs are reset here, which forces a new call or deleted-message item, so the
            // date line always has a visible item to precede.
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
                    // A call that merges into the previous call item adds nothing; otherwise it
                    // starts a new run.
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

                // Every deleted message is added, but only the first one in a run produces an
                // item.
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
            // The asset state is checked for the release item, but the result is discarded.
            checkAssetState(viewModel, assetState);
            updates.addItem(viewModel);
        }

        return updates;
    }

    @Override
    ChatUpdates loadMessages(Range range) {
        // An empty range means the next page before the oldest loaded message.
        return read(range.isEmpty() ? getRange() : range);
    }

    public ChatUpdates resume() {
        return read(getResumeRange());
    }

    protected Range getRange() {
        int rangeEnd = getStream().getFirstMessageNumber();
        return getBackwardRange(rangeEnd);
    }

    private Range getResumeRange() {
        int rangeEnd = getStream().getDialogueEndMessageNumber();
        return getBackwardRange(rangeEnd);
    }

    /**
     * Example with STEP 30: end 100 and dialogue start 80 give from 70, which is raised to 80, so
     * the range is 80..100; end 50 with start 60 raises both from and end to 60, giving 60..60.
     */
    private Range getBackwardRange(int rangeEnd) {
        MessagesStreamBase stream = getStream();
        int from = rangeEnd - STEP;
        // A negative start is clamped to 1; for example, end 20 gives from 1.
        if (from < 0) {
            from = 1;
        }

        int startRemoteReadPosition = stream.getDialogueStartMessageNumber();

        if (from < startRemoteReadPosition) {
            from = startRemoteReadPosition;
        }

        if (rangeEnd < from)
            rangeEnd = from; // no messages to read

        return new Range(from, rangeEnd);
    }

}
