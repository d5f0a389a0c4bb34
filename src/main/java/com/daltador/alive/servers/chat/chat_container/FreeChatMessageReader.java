/*
 * Reads a numbered range of free-chat messages from local storage. When the stored set has gaps,
 * it asks the chat API to fetch the range and reads storage again, up to three times. Subclasses
 * supply addMessages, which turns the message list into ChatUpdates, and read joins the two steps.
 * checkAssetState is a separate helper that marks some outgoing partial items with broken or
 * repeating assets as deleted and cancels their asset work.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.Range;
import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.models.EAssetState;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelMessageSingle;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.servers.chat.assets.AssetManager;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.polling_api.ChatApiClient;
import com.daltador.chat.servers.JEChatRoom;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class FreeChatMessageReader extends AbstractChatMessageReader {

    abstract ChatUpdates addMessages(List<MessageModel> list);

    abstract ChatUpdates loadMessages(Range range);

    FreeChatMessageReader(ControllerDialogueFree controller, MessagesStreamBase stream) {
        super(controller, stream);
    }

    /**
     * Any exception from reading storage or from addMessages is logged and replaced by a new empty
     * ChatUpdates, so no exception reaches the caller.
     */
    protected final ChatUpdates read(Range range) {
        ChatUpdates updates;
        try {
            updates = addMessages(getMessages(range));
        } catch (Exception e) {
            LogWriter.e(e);
            updates = new ChatUpdates();
        }
        return updates;
    }

    /**
     * Starts from what storage holds for the range, then loops while that list does not cover the
     * range. Each pass spends one of three tries, asks the API for the range, and rereads storage
     * only if fetchMessages returns true. An empty range skips both the read and the loop and
     * returns an empty list. When the tries run out, the last, possibly incomplete list is
     * returned.
     */
    protected List<MessageModel> getMessages(Range range) {
        List<MessageModel> messages = new ArrayList<>();
        if (!range.isEmpty()) {
            messages.addAll(getMessagesRange(range));
        }
        ChatApiClient chatApi = getEnvironment().getChatApiClient();
        int tries = 3;
        // Built once from the first result, holding each message id and its decorator ids, and
        // sent as the fetch filter. It is not rebuilt after later rereads.
        Set<Integer> messageIds = null;
        while (!range.isEmpty() && tries > 0) {
            if (checkRangeIntegrity(messages, range)) {
                break;
            }
            tries--;
            try {
                if (messageIds == null) {
                    messageIds = new HashSet<>();
                    for (MessageModel message : messages) {
                        messageIds.add(message.getMessageId());
                        Set<Integer> decoratesIds = message.getDecoratorIds();
                        if (decoratesIds != null)
                            messageIds.addAll(decoratesIds);
                    }
                }
                JEChatRoom jeRoom = new JEChatRoom();
                jeRoom.setMessageFilter(messageIds);
                jeRoom.setMessagesForm(range.From);
                // The request's upper bound is To + 1, while the storage read uses To itself; for
                // range 10..20 the request is set to 10 and 21.
                jeRoom.setMessagesTo(range.To + 1);
                jeRoom.setChatId(getController().getChatId());
                if (chatApi.fetchMessages(jeRoom))
                    messages = getMessagesRange(range);
            } catch (Exception e) {
                // A failed fetch still uses up its try, so at most three attempts are made in
                // total.
                LogWriter.e(e);
            }
        }
        return messages;
    }

    /**
     * Returns true only when every message number from From to To appears in the list. The counter
     * and the array both start at range.size() + 1, so they reach zero only if that count equals
     * the numbers From..To, which is the case when size() is To - From. For example, range 5..7
     * with size 2 needs the three distinct numbers 5, 6 and 7.
     */
    static boolean checkRangeIntegrity(List<MessageModel> messages, Range range) {
        boolean result = true;
        // A list with fewer messages than range.size() cannot cover the range, so the per-number
        // scan is skipped.
        if (messages.size() == 0 || messages.size() < range.size()) {
            result = false;
        } else {
            int neededMessages = range.size() + 1;
            int[] arr = new int[neededMessages];
            for (MessageModel message : messages) {
                if (message.getMessageNumber() >= range.From && message.getMessageNumber() <= range.To) {
                    int i = message.getMessageNumber() - range.From;
                    // Each number is counted once, so duplicates do not bring the counter down
                    // twice, and numbers outside the range are ignored.
                    if (arr[i] == 0) {
                        arr[i] = 1;
                        neededMessages--;
                    }
                }
            }
            if (neededMessages != 0)
                result = false;
        }
        return result;
    }

    /**
     * Storage query keyed by the chat room id, while the API fetch above uses the chat id.
     */
    private List<MessageModel> getMessagesRange(Range range) {
        return getEnvironment().getDataProviders().messages()
                .getPrevious(getController().getChatRoomId(), range.From, range.To);
    }

    /**
     * Matches only outgoing, partial items whose asset state is BROKEN or REPEAT and whose date
     * passes ChatTime's check against 3600000 ms, one hour. For such an item it passes the current
     * counter to setDeleted and returns counter + 1; otherwise it returns the counter unchanged. A
     * matching item that is not a ModelMessageSingle fails the cast, and the exception is only
     * logged.
     */
    protected int checkAssetState(IChatItem chatItem, int counter) {
        try {
            AssetManager assetManager = getEnvironment().getAssetManager();
            if (!chatItem.isIncoming() && chatItem.isPartial() &&
                    (chatItem.getAssetState() == EAssetState.BROKEN || chatItem.getAssetState() == EAssetState.REPEAT) &&
                    ChatTime.getDiffTimeToCurrent(chatItem.getDate(), 3600000) <= 0) {
                ((ModelMessageSingle) chatItem).setDeleted(counter++);
                assetManager.cancel(((ModelMessageSingle) chatItem).getRawMessage());
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return counter;
    }
}
