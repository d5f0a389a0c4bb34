/*
 * Runs one polling round: it drains outgoing messages and last-view changes, sends them with the
 * session token through chatUpdateStream, and applies the reply to local state. The reply updates
 * server time, viewed time, removed chats, moments status, per-message sending status, incoming
 * messages, chat rooms and on-the-fly messages. Activity events from each step go into one map
 * keyed by chat and are dispatched once. receive applies a body that has already arrived the same
 * way, but sends nothing and puts the drained queues back. If the reply cannot be accepted,
 * drained data is requeued and an ApiException is thrown.
 */
package com.daltador.chat.polling_api;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.api_client.ApiException;
import com.daltador.chat.api_client.LogWriter;
import com.daltador.chat.entities.IMCrsInfo;
import com.daltador.chat.entities.IMMockResponse;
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
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiMethodChatIM extends ChatApiMethod<ChatApiPollingClient, Void, ChatPollArgs> {
    private ChatPollArgs _args;
    /**
     * Chat ids gathered by filterLostChats. The list outlives a single round and is cleared only
     * after migration at the end of a successful execute, so ids found in a round that later
     * throws carry into the next round.
     */
    private List<String> _idsLostChats = new ArrayList<>();
    private final OutMessageReceiver _outMessageReceiver;

    ApiMethodChatIM(ChatApiPollingClient client) {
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
     * Tests bit 0 of the wakeup mode. Mode 3 gives 3 & 1 = 1, so true; mode 2 gives 0, so false.
     * Missing args or a missing wakeup count as false.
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

        // A wakeup resumes the asset manager for the current user and the message queue before
        // anything is dequeued.
        if (args != null && args.getWakeup() != null) {
            getCore().getAssetManager().resume(getApiClient().getProfile().getUserID());
            getMessageQueue().resume();
        }

        List<IChatMessage> messages = getMessageQueue().dequeueAll();
        int size = messages.size();
        // With an empty outgoing queue the round stops with applicationSleep, unless the chat life
        // stamp is alive or invisible mode is set. With one or more queued messages the request
        // always goes ahead.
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
        // On a server error code only the messages are requeued; the last views taken for this
        // round are not put back here.
        if (error != 0) {
            getMessageQueue().enqueue(messages);
            throw ApiException.error(error);
        }

        // The offset is stored in user config and pushed to ChatTime before any message is
        // processed, so the steps below use the new server time.
        int offset = response.getTimeOffset();
        getEnvironment().getUserConfig().setTimeOffset(offset);
        ChatTime.updateServerTime(offset);

        String viewedServerTime = response.getViewedServerTime();
        if (!TextUtils.isEmpty(viewedServerTime))
            getEnvironment().getUserConfig().setViewedServerTime(viewedServerTime);

        HashMap<String, ChatActivityEvent> activityEvents = new HashMap<>(); // by ChatUID

        // Each step's activity events are merged into the same map; sendChatActivity below
        // dispatches them together.
        mergeActivityEvents(activityEvents, getCore().deleteChats(response.getRemovedChats()));

        int momentsStatus = response.getMomentStatus();
        if (momentsStatus > 0) getEnvironment().moments().onMomentsStatusChanged(momentsStatus);

        mergeActivityEvents(activityEvents, getMessageQueue().checkWaitingItems());

        // Lost chats are taken from the raw room list before updateChatRooms consumes it. Sending
        // status is applied before incoming messages, so the receiver gets the filtered sent list.
        filterLostChats(response.getChatRooms());
        List<IChatMessage> brokenMessages = filterBrokenMessages(messages, response.getSendingStatus(), activityEvents);

        mergeActivityEvents(activityEvents, _outMessageReceiver.receive(response.getMessages(), brokenMessages));
        ActionChatUpdate actionResponse = updateChatRooms(response.getChatRooms());
        if (actionResponse != null) mergeActivityEvents(activityEvents, actionResponse);
        sendChatActivity(activityEvents);
        receiveOTFMessages(response.getOTFMessages());

        // The restart checks run after every update and the dispatch, so this reply's data is
        // already applied when the exception is thrown. compareAndSet(1, 0) clears the marker
        // atomically, so only one round throws for a given marker.
        if (actionResponse != null && actionResponse.isForceRestart()) throw ApiException.forceRestart();
        if (getEnvironment().getEnergyMode().getChatRestartMarker().compareAndSet(1, 0))
            throw ApiException.pollRestart();

        // Rooms that arrived without a version are rebuilt through migrateMapByID and passed to
        // updateChatRooms. That call's events and restart flag are not used.
        if (_idsLostChats.size() > 0) {
            updateChatRooms(getEnvironment().dataProviders().chatRoom().migrateMapByID(getEnvironment(), _idsLostChats));
            _idsLostChats.clear();
        }

        return null;
    }

    /**
     * Applies a reply body given as a string; pollMessage is not read. Unlike execute, it has no
     * empty-token check and sends nothing. It also skips removed chats, moments, sending status,
     * room updates and the restart checks.
     */
    public void receive(ChatPollArgs args, String response, V2TIMMessage pollMessage) throws ApiException {
        getApiClient().getToken();
        if (args != null && args.getWakeup() != null) {
            getCore().getAssetManager().resume(getApiClient().getProfile().getUserID());
            getMessageQueue().resume();
        }

        // Messages and last views are drained here and requeued below, as nothing is sent on this path.
        List<IChatMessage> messages = getMessageQueue().dequeueAll();
        JSONObject lastViews = getChangesQueue().dequeueLastView();
        IMMockResponse jsonBody = new IMMockResponse(response);
        try {
            ChatWakeup wakeUp = args != null ? args.getWakeup() : null;
        } catch (Exception e) {
            LogWriter.e(e);
            getMessageQueue().enqueue(messages);
            getChangesQueue().enqueueLatsViews(lastViews);
            throw ApiException.nullResponse();
        }
        getMessageQueue().enqueue(messages);
        getChangesQueue().enqueueLatsViews(lastViews);

        // Time offset and viewed time are handled as in execute, before the messages are received.
        int offset = jsonBody.getTimeOffset();
        getEnvironment().getUserConfig().setTimeOffset(offset);
        ChatTime.updateServerTime(offset);

        String viewedServerTime = jsonBody.getViewedServerTime();
        if (!TextUtils.isEmpty(viewedServerTime))
            getEnvironment().getUserConfig().setViewedServerTime(viewedServerTime);

        HashMap<String, ChatActivityEvent> activityEvents = new HashMap<>(); // by ChatUID

        // No sending status comes with this path, so the receiver gets an empty list of sent
        // messages.
        List<IChatMessage> brokenMessages = new ArrayList<>();

        mergeActivityEvents(activityEvents, _outMessageReceiver.receive(jsonBody.getMessages(), brokenMessages));
        sendChatActivity(activityEvents);
        receiveOTFMessages(jsonBody.getOTFMessages());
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
     * Queues getIcid() of every non-null entry whose isV() is false; null entries are skipped.
     */
    private void filterLostChats(ArrayList<IMCrsInfo> crsList) {
        if (crsList.size() > 0) {
            for (IMCrsInfo roomInfo : crsList) {
                if (roomInfo == null || roomInfo.isV()) continue;
                _idsLostChats.add(roomInfo.getIcid());
            }
        }
    }
    public void receiveReceipt(Map<String, Object> receiptMap) {
        //Do Nothing.
    }

    /**
     * Splits sent messages by their per-UUID server status. Example: A, B, C with statuses 0, 2, 5
     * give [A, B]; B is also requeued, and C is marked with state 8 and deleted locally. Accepted
     * messages come first, then delayed ones. Messages that throw are left out. With no status at
     * all the input list itself is returned.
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
                    try {
                        // The log call is wrapped so a formatting or logging failure cannot skip
                        // the status handling below.
                        LogWriter.dW(String.format(Locale.US, "MESSAGE ERROR (%d): ChatID=%s, UserID=%s", status, message.getChatUID(), message.getUserUID()));
                    } catch (Exception ignored) {}
                }

                if ((status) == 2) {
                    delayedMessages.add(message);
                } else {
                    message.addState(8);
                    IAppEnvironment environment = getEnvironment();
                    // If no event exists for the chat, one is created from the stored room and
                    // keyed by its chat id. If the room is not found, no event is recorded.
                    ChatActivityEvent activityEvent = activityEvents.get(message.getChatUID());
                    if (activityEvent == null) {
                        ChatRoom chatRoom = environment.dataProviders().chatRoom().getById(message.getChatId());
                        if (chatRoom != null) {
                            activityEvent = new ChatActivityEvent(environment.getAccount().getUserID(), chatRoom);
                            activityEvents.put(chatRoom.getChatId(), activityEvent);
                        }
                    }

                    int parentId;
                    // Decorators and plain messages are deleted from different stores, and the
                    // full-text entry goes with a plain message. The parent id recorded is the
                    // decorator's parent or the message's own message id.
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
     * OTF messages are stored and listeners notified only when the array is non-empty.
     */
    private void receiveOTFMessages(JSONArray messages) {
        if (messages == null || messages.length() == 0) return;
        getEnvironment().fillOtfMessages(messages);
        getNotifier().onOTFReceived();
    }
}
