/*
 * Turns one chat activity bundle into a ChatUpdates result for a single chat model. Flags in the
 * bundle choose the work: reload the chat room, collect updated out messages, and load a page of
 * messages. Page loading reads from the local store, checks that every message number in the range
 * is present, and fetches gaps through the chat API client, up to five times. Kept messages move
 * the model's top and bottom markers and are filtered by type before they are added.
 */
package com.daltador.alive.loaders.messages;

import android.os.Bundle;
import android.util.Pair;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.Range;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.IChatRoomModelRaw;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.polling_api.ChatActivityEvent;
import com.daltador.chat.polling_api.ChatApiClient;
import com.daltador.chat.polling_api.ChatNotification;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.JEChatRoom;
import com.daltador.chat.servers.MessageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GameUpdatesLoader {

    private IChatRoomModelRaw _chatModel;
    private IHPAccountEnvironment _environment;

    /**
     * Page width in message numbers for backward loads, and the fallback distance when a range is
     * widened to reach game settings.
     */
    private static final int STEP = 30;
    private static final MessageType MetaType = new MessageType(MessageType.CHAT_META_MESSAGE);
    private static final MessageType HintType = new MessageType(MessageType.HINT);
    private static final MessageType ServiceType = new MessageType(MessageType.SERVICE);

    public GameUpdatesLoader(IHPAccountEnvironment environment,
                             IChatRoomModelRaw chatModel) {
        _chatModel = chatModel;
        _environment = environment;
    }

    /**
     * Set by executeRaw and never cleared, so after one raw call every later execute on this
     * instance also fills the raw collections.
     */
    private boolean _isRaw;

    public ChatUpdates executeRaw(Bundle... params) {
        _isRaw = true;
        return execute(params);
    }

    public ChatUpdates execute(Bundle... params) {
        final ChatUpdates result = new ChatUpdates();

        try {
            // Only the first bundle is read; an empty params array throws here and is caught
            // below, which returns an empty result.
            final ChatActivityEvent.Reader activityEvent = new ChatActivityEvent.Reader(params[0]);
            final ChatNotification chatNotification = new ChatNotification(activityEvent.getWhat());

            // Notification value 1 requests the chat room, 4 the updated out messages and 2 a
            // message page; several can be set at once and run in this order.
            if (chatNotification.contains(1)) {
                result.setChatRoom(getChatRoom(_chatModel.getChatId()));
            }

            if (chatNotification.contains(4)) {
                if (_isRaw) {
                    result.setUpdatedMessagesRaw(getUpdatedMessagesRaw(activityEvent.getOutMessages(), _chatModel));
                } else {
                    result.setUpdatedMessages(getUpdatedMessages(activityEvent.getOutMessages(), (IChatRoomModel)_chatModel));
                }
            }

            if (chatNotification.contains(2)) {
                loadMessages(result, params[0]);
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }

        return result;
    }

    private void loadMessages(ChatUpdates result,
                              Bundle bundle) {

        // Direction is stored as an ordinal, with NONE as the default; an out-of-range value
        // throws and is caught in execute.
        ELoadDirection direction = ELoadDirection.values()[bundle.getInt("Direction", 0)];
        result.setDirection(direction);

        int from = bundle.getInt("From", -1);
        int to = bundle.getInt("To", -1);

        List<MessageModel> items = new ArrayList<>();

        Pair<Boolean,Range> range = new Pair<>(false, loadLocalMessages(direction, items, from,to));

        final ChatApiClient client = _environment.getChatApiClient();

        // Each failed integrity check uses up one attempt; when all five are gone, the messages
        // loaded so far are delivered even with gaps.
        int attempt = 5;
        Set<Integer> filter = null;

        while (!range.second.isEmpty() && attempt > 0) {
            // The integrity check may widen the range's start toward game settings, and the
            // widened range is what gets fetched. The reload below restores the range derived from
            // from and to.
            if(!(range = checkRangeIntegrity(items, range.second)).first) {
                attempt--;
                try {
                    // Built once from the first local load and then reused: it holds the stored
                    // message ids plus their decorator ids, passed as the request's message
                    // filter.
                    if(filter == null){
                        filter = new HashSet<>();
                        for (MessageModel item : items) {
                            filter.add(item.getMessageId());
                            Set<Integer> decorators = item.getDecoratorIds();
                            if(decorators != null)
                                filter.addAll(decorators);
                        }
                    }

                    JEChatRoom model = new JEChatRoom();
                    model.setMessageFilter(filter);
                    model.setMessagesForm(range.second.From);
                    model.setMessagesTo(range.second.To + 1);
                    model.setChatId(_chatModel.getChatId());

                    // Only a successful fetch triggers a fresh local read; after a failure the
                    // same items are checked again on the next pass.
                    if (client.fetchMessages(model)) {
                        items = new ArrayList<>();
                        range = new Pair<>(range.first, loadLocalMessages(direction, items, from, to));
                    }

                } catch (Exception ex) {
                    LogWriter.e(ex);
                }
            } else {
                break;
            }
        }

        // If the range was empty from the start, or became empty before it was complete while
        // attempts remained, nothing is added.
        if (range.first || attempt <= 0) {
            if (_isRaw) {
                addMessagesRaw(items, _chatModel, result);
            } else {
                addMessages(items, (IChatRoomModel) _chatModel, result, direction);
            }
        }
    }

    /**
     * Fills result from the local store and returns the range it read. Explicit from and to take
     * priority. FORWARD reads from just after the bottom message up to the last number, or only
     * the bottom message when it is already the last one. Other directions read a STEP-wide page
     * ending just above the top message.
     */
    protected Range loadLocalMessages(ELoadDirection direction,
                      List<MessageModel> result,
                      int from,
                      int to) {

        MessageModel bottomMessage = _chatModel.getBottomMessage();
        // With no top and no bottom message yet, the chat is read from its beginning, and the
        // store query with the GAME_SETTINGS type is used.
        boolean fromBegin = (bottomMessage == null &&_chatModel.getTopMessage() == null);
        Range range;
        int lastMessageNumber = _chatModel.getLastMessageNumber();
        if (lastMessageNumber == 0) lastMessageNumber = 1;

        if (from >= 0 && to > 0) {
            range = new Range(from, to);
        } else {
            if (direction == ELoadDirection.FORWARD) {
                bottomMessage = _chatModel.getBottomMessage();
                if (bottomMessage != null) {
                    if (bottomMessage.getMessageNumber() < lastMessageNumber) {
                        range = new Range(bottomMessage.getMessageNumber() + 1, lastMessageNumber);
                    } else if (bottomMessage.getMessageNumber() == lastMessageNumber) {
                        range = new Range(bottomMessage.getMessageNumber(), lastMessageNumber);
                    } else {
                        range = Range.EMPTY;
                    }
                } else {
                    range = new Range(_chatModel.getStartMessageNumber(), lastMessageNumber);
                }
            } else {
                MessageModel topMessage = _chatModel.getTopMessage();
                int lastTop;
                if (topMessage != null && topMessage.getMessageId() > 0) {
                    // The page ends one below the top message; a top without a positive id falls
                    // back to the chat's last number, without the zero-to-one adjustment.
                    lastTop = topMessage.getMessageNumber() - 1;
                } else {
                    lastTop = _chatModel.getLastMessageNumber();
                }

                if (lastTop >= 1) {
                    // Example: a top number of 50 gives lastTop 49 and the page 19..49. A lastTop
                    // of 20 gives -10, which is clamped to 1 and then raised to the start number
                    // if that is higher.
                    int topNumber = lastTop - STEP;
                    if (topNumber < 0) {
                        topNumber = 1;
                    }
                    int testNumber = _chatModel.getStartMessageNumber();
                    if (topNumber < testNumber) {
                        topNumber = testNumber;
                    }

                    range = new Range(topNumber, lastTop);
                } else {
                    range = Range.EMPTY;
                }
            }
        }

        if (!range.isEmpty()) {
            if (fromBegin){
                result.addAll(_environment.getDataProviders().messages().getPreviousWithType(
                        _chatModel.getChatRoomId(), range.From, range.To,
                        MessageType.GAME_SETTINGS));
            } else {
                result.addAll(_environment.getDataProviders().messages().getPrevious(
                        _chatModel.getChatRoomId(), range.From, range.To));
            }
        }

        return range;
    }

    private ChatRoom getChatRoom(String chatId) {
        return _environment.getDataProviders().chatRoom().getByChatId(chatId, false);
    }

    /**
     * Reads the chat room id from the loader's own model. Results are keyed by guid, so a repeated
     * guid keeps the later message, and meta, hint and service types are dropped.
     */
    private Map<String, MessageModel> getUpdatedMessagesRaw(List<Integer> guidsList, IChatRoomModelRaw chatModel) {
        if (guidsList == null || guidsList.size() == 0) return new HashMap<>();
        Map<String, MessageModel> result = new HashMap<>();

        List<MessageModel> messages = _environment.getDataProviders().messages().getByChatMessageGlobalIds(_chatModel.getChatRoomId(), guidsList);
        for (MessageModel message : messages) {
            if (MetaType.in(message.getType()) ||
                    HintType.in(message.getType()) ||
                    ServiceType.in(message.getType())) continue;

            result.put(message.getGuid(), message);
        }

        return result;
    }

    /**
     * Each message may first move the model's top or bottom marker. Hints are attached to the
     * previous kept message, and service messages are kept only when they are release messages.
     */
    private Map<String, IChatItem> getUpdatedMessages(List<Integer> guidsList, IChatRoomModel chatModel) {
        if (guidsList == null || guidsList.size() == 0) return new HashMap<>();
        Map<String, IChatItem> result = new HashMap<>();

        MessageModel last = null;
        List<MessageModel> messages = _environment.getDataProviders().messages().getByChatMessageGlobalIds(chatModel.getChatRoomId(), guidsList);
        for (MessageModel message : messages) {
            updateRangeByExistedMessages(message, chatModel);
            if (isMetaMessage(message, chatModel) ||
                    isHint(message, last)) continue;

            if(isServiceMessage(message) && !isReleaseMessage(message)) continue;


            result.put(message.getGuid(), ModelMessageBase.createViewModel(message, chatModel));
            last = message;
        }

        return result;
    }

    private boolean isMetaMessage(MessageModel message,
                                  IChatRoomModel model) {
        if(MetaType.in(message.getType())){
            addMetaMessage(message, model);
            return true;
        }

        return false;
    }

    private boolean isServiceMessage(MessageModel message) {
        return ServiceType.in(message.getType());
    }

    private boolean isReleaseMessage(MessageModel message){
        // A release message has both its second and third type fields equal to 2; only these
        // service messages reach the view items.
        return message.getType2() == 2 &&
                message.getType3() == 2;
    }

    private static void addMetaMessage(MessageModel message,
                                IChatRoomModel chatModel) {
    }

    private boolean isHint(MessageModel item,
                           MessageModel last) {

        // A hint is attached to the last kept message; a hint with no earlier kept message in this
        // pass is dropped.
        if(HintType.in(item.getType())){
            if(last != null){
                last.addHint(item);
            }

            return true;
        }

        return false;
    }

    /**
     * Steps five numbers back from topMessage, never going below 1: 0 gives 1, 3 gives 1 and 20
     * gives 15.
     */
    public static int randFrom(int topMessage){
        if(topMessage == 0){
            return 1;
        }

        topMessage -=5;
        return (topMessage >= 1)? topMessage : 1;
    }

    private List<MessageModel> fixOrderMessageNumber(List<MessageModel> messages){
        List<MessageModel> items = new ArrayList<>(messages);

        Collections.sort(items, new Comparator<MessageModel>() {
            @Override
            public int compare(MessageModel lhs, MessageModel rhs) {
                return lhs.getMessageNumber() - rhs.getMessageNumber();
            }
        });

        return items;
    }

    private Pair<Boolean,Range> checkRangeIntegrity(List<MessageModel> messages, Range range) {
        List<MessageModel> items = fixOrderMessageNumber(messages);

        // An empty list, or fewer items than range.size(), cannot cover the range, so it is
        // reported incomplete and unchanged.
        if(items.size() == 0 || items.size() < range.size()) return new Pair<>(false,range);

        // Slots are indexed by message number minus From; left drops once per distinct number in
        // the range, so duplicate numbers count only once.
        int size = range.size() + 1;
        boolean[] rangeItems = new boolean[size];
        for(int i = 0; i < size; ++i) rangeItems[i] = false;
        int left = size;
        boolean fromBeginning = (_chatModel.getBottomMessage() == null && _chatModel.getTopMessage() == null);
        // A chat that already holds a top or bottom message is assumed to have its settings; a
        // chat read from the beginning must find a GAME_SETTINGS message in the range.
        boolean settings = !fromBeginning;

        for (MessageModel model : items) {
            if (model.getMessageNumber() >= range.From && model.getMessageNumber() <= range.To) {
                if(fromBeginning && !settings && ((model.getType() & MessageType.GAME_SETTINGS) == MessageType.GAME_SETTINGS)){
                    settings = true;
                }
                int number = model.getMessageNumber() - range.From;
                if(!rangeItems[number]) {
                    rangeItems[number] = true;
                    --left;
                }
            }
        }

        // no game settings loaded yet: widen the range back to the last step info
        if(!settings && items.size() > 0){
            int lastInfo = -1;
            // Scans from the highest message number downward, so lastInfo comes from the newest
            // step-info message.
            for(int i = items.size() - 1; i >= 0; --i){
                MessageModel model = items.get(i);
                if((model.getType() & MessageType.GAME_STEP_INFO) == MessageType.GAME_STEP_INFO){
                    lastInfo = model.getData(false).getGameMessage();
                    break;
                }
            }

            if (range.From > 1) {
                // Example: range 40..70 with no step info becomes 10..70; if the step info holds
                // game message 25, it becomes 25..70. Either start is kept at 1 or above.
                int from = lastInfo == -1 ? range.From - STEP : lastInfo;
                if (from < 1)
                    from = 1;
                range = new Range(from, range.To);
            }
        }

        // Completeness is decided before widening, so a fully covered range still reports true
        // even if its start moved.
        return new Pair<>(left == 0,range);
    }


    private void addMessagesRaw(List<MessageModel> messages,
                                IChatRoomModelRaw chatModel, ChatUpdates result) {
        for (MessageModel message : messages) {
            // When addMessageUUID returns false, the message is skipped and top and bottom stay
            // untouched.
            if (!updateRange(message, chatModel)) continue;
            // Unlike addMessages, the raw path drops every service message, release messages
            // included, and does not check out messages.
            if (ServiceType.in(message.getType()) || MetaType.in(message.getType()) || HintType.in(message.getType())) continue;

            result.addItemRaw(message);
        }
    }

    private void addMessages(List<MessageModel> messages,
                             IChatRoomModel chatModel,
                             ChatUpdates result,
                             ELoadDirection direction) {

        MessageModel last = null;

        for (MessageModel message : messages) {
            if (!updateRange(message, chatModel)) continue;

            chatModel.setLastMessageId(message);

            // Messages already present among the model's out messages are not added again.
            if(chatModel.containsOutMessage(message)) continue;
            if (isServiceMessage(message) && !isReleaseMessage(message)) continue;

            if (isMetaMessage(message, chatModel)) continue;
            if (isHint(message, last)) continue;

            result.addItem(ModelMessageBase.createViewModel(message, chatModel));

            last = message;
        }
    }

    private boolean updateRange(MessageModel message,
                                IChatRoomModelRaw chatModel) {

        if(!chatModel.addMessageUUID(message)) return false;
        // Messages without a positive id are accepted, but they never become top or bottom.
        if (message.getMessageId() <= 0) return true;

        MessageModel top = chatModel.getTopMessage();
        // Top holds the smallest id and bottom the largest: ids 12, then 8, then 15 leave top at 8
        // and bottom at 15.
        if (top == null || message.getMessageId() < top.getMessageId()) {
            chatModel.setTopMessage(message);
        }

        MessageModel bottom = chatModel.getBottomMessage();
        if (bottom == null || message.getMessageId() > bottom.getMessageId()) {
            chatModel.setBottomMessage(message);
        }

        return true;
    }

    private boolean updateRangeByExistedMessages(MessageModel message,
                                IChatRoomModelRaw chatModel) {

        // Only already-known messages with positive ids can move the markers; all others report
        // true with no change.
        if(message.getMessageId() <= 0 ||
                !_chatModel.containsMessageUUID(message)) return true;

        boolean result;

        MessageModel top = chatModel.getTopMessage();
        if (top == null || message.getMessageId() < top.getMessageId()) {
            chatModel.setTopMessage(message);
            result = true;
        } else result = false;

        MessageModel bottom = chatModel.getBottomMessage();
        if (bottom == null || message.getMessageId() > bottom.getMessageId()) {
            chatModel.setBottomMessage(message);
            result = true;
        }

        return result;
    }
}
