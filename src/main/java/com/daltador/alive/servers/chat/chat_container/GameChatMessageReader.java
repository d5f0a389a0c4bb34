/*
 * Reads game-chat messages for a range chosen by a subclass's getRange, refills gaps from the chat
 * API, and turns the result into ChatUpdates. read calls getRange, then getMessages, then
 * addMessages. getMessages retries up to five times, each time checking the stored list with
 * checkRangeIntegrity, which may also widen the range back toward the game's start. When neither a
 * top nor a bottom message is shown, storage is read through the query given
 * MessageType.GAME_SETTINGS.
 */
package com.daltador.alive.servers.chat.chat_container;

import android.util.Pair;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.Range;
import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.models.ModelDateLine;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.polling_api.ChatApiClient;
import com.daltador.chat.servers.JEChatRoom;
import com.daltador.chat.servers.MessageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class GameChatMessageReader extends AbstractChatMessageReader {

    abstract Range getRange();
    GameChatMessageReader(ControllerDialogueGame controller, DialogueGameMessagesStream stream) {
        super(controller, stream);
    }

    @Override
    public ControllerDialogueGame getController() {
        return (ControllerDialogueGame)super.getController();
    }

    /**
     * Exceptions are logged, and the updates collected so far are returned.
     */
    public final ChatUpdates read() {
        ChatUpdates updates = new ChatUpdates();
        try {
            addMessages(getMessages(getRange()), updates);
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return updates;
    }

    /**
     * The loop condition both runs the integrity check and stores its result, so the fetch uses
     * isRangeReady.second, which may be a widened range. After a successful fetch, the range is
     * recomputed through getRange and storage is reread, so the next check sees the data stored
     * after the fetch. Five tries at most are spent, and the last list read is returned even if it
     * is still incomplete.
     */
    protected List<MessageModel> getMessages(Range range) {
        ControllerDialogueGame controller = getController();
        // True when neither a top nor a bottom message exists; it is fixed for the whole call.
        boolean isFromStart = controller.getBottomMessage() == null && controller.getTopMessage() == null ;
        List<MessageModel> messages = getMessages(range, isFromStart);
        ChatApiClient chatApi = getEnvironment().getChatApiClient();
        int tries = 5;
        Pair<Boolean, Range> isRangeReady = new Pair<>(false, range);
        // Filled once from the first result with message ids and decorator ids, then sent as the
        // fetch filter.
        Set<Integer> messageIds = null;
        while (!range.isEmpty() && tries > 0 && !(isRangeReady = checkRangeIntegrity(messages, isRangeReady.second)).first) {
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
                jeRoom.setMessagesForm(isRangeReady.second.From);
                // As in the free-chat reader, the request's upper bound is To + 1.
                jeRoom.setMessagesTo(isRangeReady.second.To + 1);
                jeRoom.setChatId(controller.getChatId());
                if (chatApi.fetchMessages(jeRoom)) {
                    range = getRange();
                    messages = getMessages(range, isFromStart);
                    // The recomputed range replaces any widened one, and the next loop check
                    // recomputes readiness.
                    isRangeReady = new Pair<>(isRangeReady.first, range);
                }

            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        return messages;
    }

    /**
     * Uses the type-filtered query when reading from the start, and the plain range query
     * otherwise.
     */
    private List<MessageModel> getMessages(Range range, boolean fromStart) {
        return fromStart ? getMessagesFromStart(range) : getEnvironment().getDataProviders().messages()
                .getPrevious(getController().getChatRoomId(), range.From, range.To);
    }

    private List<MessageModel> getMessagesFromStart(Range range) {
        return getEnvironment().getDataProviders().messages().getPreviousWithType(
                getController().getChatRoomId(), range.From, range.To, MessageType.GAME_SETTINGS
        );
    }

    /**
     * Returns a copy sorted by ascending message number and leaves the input list unchanged.
     */
    private List<MessageModel> fixOrderMessageNumber(List<MessageModel> messages) {
        ArrayList<MessageModel> list = new ArrayList<>(messages);
        Collections.sort(list, (o1, o2) -> o1.getMessageNumber() - o2.getMessageNumber());
        return list;
    }

    /**
     * Returns whether every number in the range is present, paired with the range to fetch next;
     * the count works as in the free-chat reader. In the from-start case, the game start counts as
     * found only when a message in range carries the GAME_SETTINGS bit. The messages are sorted
     * first so the backward scan below meets the highest message number first.
     */
    private Pair<Boolean, Range> checkRangeIntegrity(List<MessageModel> messages, Range range) {
        boolean result = true;
        messages = fixOrderMessageNumber(messages);
        if (messages.size() == 0 || messages.size() < range.size()) {
            result = false;
        } else {
            int neededMessages = range.size() + 1;
            int[] arr = new int[neededMessages];
            IChatRoomModel controller = getController();
            boolean isFromStart = controller.getBottomMessage() == null && controller.getTopMessage() == null ;
            // Outside the from-start case nothing is searched for, so the start counts as found.
            boolean containsGameStart = !isFromStart;
            for (MessageModel message : messages) {
                if (message.getMessageNumber() >= range.From && message.getMessageNumber() <= range.To) {
                    if (isFromStart && !containsGameStart) {
                        if ((message.getType() & MessageType.GAME_SETTINGS) == MessageType.GAME_SETTINGS) {
                            containsGameStart = true;
                        }
                    }
                    int i = message.getMessageNumber() - range.From;
                    if (arr[i] == 0) {
                        arr[i] = 1;
                        neededMessages--;
                    }
                }
            }
            // With no game start found, the highest-numbered GAME_STEP_INFO message supplies,
            // through getGameMessage, the number to reach back to. Without such a message, the
            // range is moved 30 numbers earlier, never below 1; for example, 40..60 becomes
            // 10..60. A range starting at 1 is left unchanged, and the widening does not affect
            // the returned flag.
            if (!containsGameStart && messages.size() > 0) {
                int gameStartPosition = -1;
                for (int i = messages.size() - 1; i >= 0; i--) {
                    MessageModel message = messages.get(i);
                    if ((message.getType() & MessageType.GAME_STEP_INFO) == MessageType.GAME_STEP_INFO) {
                        gameStartPosition = message.getData(false).getGameMessage();
                        break;
                    }
                }
                if (range.From > 1) {
                    if (gameStartPosition == -1)
                        gameStartPosition = range.From - 30;
                    if (gameStartPosition < 1)
                        gameStartPosition = 1;
                    range = new Range(gameStartPosition, range.To);
                }
            }
            if (neededMessages != 0)
                result = false;
        }
        return new Pair<>(result, range);
    }

    /**
     * Only messages for which updateRange returns true are handled, and each of them sets the
     * controller's last message id before filtering. Outgoing messages the controller already
     * holds, service messages other than release ones, meta messages and hints add nothing. Every
     * other message adds a ModelDateLine first when hasDateSeparator is false, then its view
     * model.
     */
    void addMessages(List<MessageModel> messages, ChatUpdates result) {
        final IChatRoomModel controller = getController();
        for (MessageModel message : messages) {
            if (updateRange(message)) {
                controller.setLastMessageId(message);
                if (controller.containsOutMessage(message)) {
                } else if (isServiceMessage(message) &&
                        !isReleaseMessage(message)) {
                } else if (isMetaMessage(message)) {
                } else if (isHint(message)) {
                } else {
                    if (!hasDateSeparator(message)) {
                        final ModelDateLine dateLine = new ModelDateLine(controller, message);
                        result.addItem(dateLine);
                    }
                    ModelMessageBase modelMessage = ModelMessageBase.createViewModel(message, controller);
                    result.addItem(modelMessage);
                }
            }
        }
    }

    /**
     * Service messages with type2 and type3 both equal to 2 pass the service filter in
     * addMessages.
     */
    private boolean isReleaseMessage(MessageModel message) {
        return message.getType2() == 2 && message.getType3() == 2;
    }

}
