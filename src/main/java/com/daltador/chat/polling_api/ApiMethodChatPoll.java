/*
 * Runs one polling round. It takes all queued outgoing messages and pending last views, posts them
 * with the token via chatUpdateStream, and applies the reply. The reply sets the time offset,
 * viewed time, removed chats, moments status, sending status of each sent message, incoming
 * messages, chat rooms and OTF messages. Activity events from all these steps share one map and
 * are dispatched in one call. When the reply cannot be used, drained items are requeued and an
 * ApiException reports why.
 */
package com.daltador.chat.polling_api;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.api_client.ApiException;
import com.daltador.chat.api_client.LogWriter;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.interfaces.IAppEnvironment;
import com.daltador.chat.processors.ActionChatUpdate;
import com.daltador.chat.receiver.OutMessageReceiver;
import com.daltador.chat.response.ResponseChatUpdateStream;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.JEChatRoom;
import com.daltador.chat.servers.MessageSendingStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class ApiMethodChatPoll extends ChatApiMethod<ChatApiPollingClient, Void, ChatPollArgs> {
    private ChatPollArgs _args;
    /**
     * Chat ids of rooms that came without a version. Kept across rounds and cleared only once
     * migrated at the end of execute, so ids from a round that throws are handled in a later
     * round.
     */
    private List<String> _idsLostChats = new ArrayList<>();
    private final OutMessageReceiver _outMessageReceiver;

    ApiMethodChatPoll(ChatApiPollingClient client) {
        super("poll", client);
        _outMessageReceiver = new OutMessageReceiver(getCore());
    }

    @Override
    public ChatPollArgs getArgs() {
        return _args;
    }

    public void setArgs(ChatPollArgs args) {
        _args = args;
    }

    /**
     * True when bit 0 of the wakeup mode is set, e.g. mode 5 gives 5 & 1 = 1. False without args
     * or wakeup.
     */
    private static boolean isInvisibleMode(ChatPollArgs args) {
        if (args != null && args.getWakeup() != null) {
            int mode = args.getWakeup().getMode();
            return (mode & 1) != 0;
        } else return false;
    }

    @Override
    protected Void execute(ChatPollArgs args) throws ApiException {
        String token = getApiClient().getToken();
        if (StringHelper.isEmpty(token)) throw ApiException.emptyToken();

        // A wakeup resumes assets and the message queue before dequeuing.
        if (args != null && args.getWakeup() != null) {
            getCore().getAssetManager().resume(getApiClient().getProfile().getUserID());
            getMessageQueue().resume();
        }

        List<IChatMessage> messages = getMessageQueue().dequeueAll();
        int size = messages.size();
        // Nothing to send, no live chat life stamp and no invisible mode means the round ends with
        // applicationSleep. Any queued message lets it proceed.
        if (size <= 0 && !getEnvironment().getEnergyMode().getChatLifeStampIsAlive() && !isInvisibleMode(args))
            throw ApiException.applicationSleep();

        JSONObject lastViews = getChangesQueue().dequeueLastView();
        ResponseChatUpdateStream response;
        try {
            ChatWakeup wakeUp = args != null ? args.getWakeup() : null;
            response = getEnvironment().requests().chatUpdateStream(messages, lastViews, token, wakeUp);
        } catch (Exception e) {
            LogWriter.e(e);
            getMessageQueue().enqueue(messages);
            getChangesQueue().enqueueLatsViews(lastViews);
            throw ApiException.nullResponse();
        }

        if (response == null || !response.hasBody()) {
            getMessageQueue().enqueue(messages);
            getChangesQueue().enqueueLatsViews(lastViews);
            throw ApiException.nullResponse();
        }

        int error = response.getError();
        // For a server error only messages are put back; last views drained this round are not.
        if (error != 0) {
            getMessageQueue().enqueue(messages);
            throw ApiException.error(error);
        }

        int offset = response.getTimeOffset();
        getEnvironment().getUserConfig().setTimeOffset(offset);
        ChatTime.updateServerTime(offset);

        String viewedServerTime = response.getViewedServerTime();
        if (!TextUtils.isEmpty(viewedServerTime))
            getEnvironment().getUserConfig().setViewedServerTime(viewedServerTime);

        HashMap<String, ChatActivityEvent> activityEvents = new HashMap<>(); // by ChatUID

        // Events from removed chats, waiting queue items, incoming messages and room updates all
        // merge here and are sent together by sendChatActivity.
        mergeActivityEvents(activityEvents, getCore().deleteChats(response.getRemovedChats()));

        int momentsStatus = response.getMomentStatus();
        if (momentsStatus > 0) getEnvironment().moments().onMomentsStatusChanged(momentsStatus);

        mergeActivityEvents(activityEvents, getMessageQueue().checkWaitingItems());

        // Must run before updateChatRooms uses the same list. Sending status is filtered before
        // incoming messages so the receiver sees only accepted and delayed sends.
        filterLostChats(response.getChatRooms());
        List<IChatMessage> brokenMessages = filterBrokenMessages(messages, response.getSendingStatus(), activityEvents);

        mergeActivityEvents(activityEvents, _outMessageReceiver.receive(response.getMessages(), brokenMessages));
        ActionChatUpdate actionResponse = updateChatRooms(response.getChatRooms());
        if (actionResponse != null) mergeActivityEvents(activityEvents, actionResponse);
        sendChatActivity(activityEvents);
        receiveOTFMessages(response.getOTFMessages());

        // Both restart exceptions come after all updates are applied. compareAndSet(1, 0) resets
        // the marker atomically, so one marker causes one poll restart.
        if (actionResponse != null && actionResponse.isForceRestart()) throw ApiException.forceRestart();
        if (getEnvironment().getEnergyMode().getChatRestartMarker().compareAndSet(1, 0))
            throw ApiException.pollRestart();

        // Versionless rooms are rebuilt by migrateMapByID and fed to updateChatRooms; the result
        // of that call is not used.
        if (_idsLostChats.size() > 0) {
            updateChatRooms(getEnvironment().dataProviders().chatRoom().migrateMapByID(getEnvironment(), _idsLostChats));
            _idsLostChats.clear();
        }

        return null;
    }

    private void filterLostChats(List<JEChatRoom> crsList) {
        if (crsList.size() > 0) {
            for (JEChatRoom roomInfo : crsList) {
                if (roomInfo == null || roomInfo.hasVersion()) continue;
                _idsLostChats.add(roomInfo.getChatId());
            }
        }
    }


    /**
     * Status 0 keeps a message. Status 2 requeues it and still keeps it. Any other status adds
     * state 8, deletes it locally and notes its parent id on the chat's activity event. Result
     * order is accepted then delayed; failed or throwing messages are excluded. A null or empty
     * status returns the input list unchanged.
     */
    private List<IChatMessage> filterBrokenMessages(List<IChatMessage> sent, MessageSendingStatus sendingStatus, Map<String, ChatActivityEvent> activityEvents) {
        if (sendingStatus == null || sendingStatus.size() == 0)
            return sent;

        List<IChatMessage> onlineMessages = new ArrayList<>(sent.size());
        List<IChatMessage> delayedMessages = new ArrayList<>();

        for (IChatMessage message : sent) {
            try {
                int status = sendingStatus.getStatus(message.getUuid());
                if (status == 0) {
                    onlineMessages.add(message);
                    continue;
                } else {
                    // Guarded so a logging failure cannot skip handling of the message.
                    try {
                        LogWriter.dW(String.format(Locale.US, "MESSAGE ERROR (%d): ChatID=%s, UserID=%s", status, message.getChatUID(), message.getUserUID()));
                    } catch (Exception ignored) {}
                }

                if ((status) == 2) {
                    delayedMessages.add(message);
                } else {
                    message.addState(8);
                    IAppEnvironment environment = getEnvironment();
                    ChatActivityEvent activityEvent = activityEvents.get(message.getChatUID());
                    if (activityEvent == null) {
                        // A missing event is built from the stored room and keyed by its chat id.
                        // No room means no event.
                        ChatRoom chatRoom = environment.dataProviders().chatRoom().getById(message.getChatId());
                        if (chatRoom != null) {
                            activityEvent = new ChatActivityEvent(environment.getAccount().getUserID(), chatRoom);
                            activityEvents.put(chatRoom.getChatId(), activityEvent);
                        }
                    }

                    int parentId;
                    // A decorator is removed from the decorator store and reports its parent id. A
                    // plain message is removed with its full-text entry and reports its own
                    // message id.
                    if (message.isDecorator()) {
                        MessageDecorator decorator = (MessageDecorator) message;
                        environment.dataProviders().decorators().delete(decorator.getId());
                        parentId = decorator.getParentId();
                    } else {
                        environment.dataProviders().messages().delete(message.getId());
                        environment.dataProviders().ftsMessage().deleteByMessageId(message.getId());
                        parentId = message.getMessageId();
                    }

                    if (activityEvent != null) activityEvent.addOutMessageReceiving(parentId);
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        getMessageQueue().enqueue(delayedMessages);
        onlineMessages.addAll(delayedMessages);
        return onlineMessages;
    }


    /**
     * Stores OTF messages and notifies listeners only for a non-empty array.
     */
    private void receiveOTFMessages(JSONArray messages) {
        if (messages == null || messages.length() == 0) return;
        getEnvironment().fillOtfMessages(messages);
        getNotifier().onOTFReceived();
    }
}
