/*
 * Drives a dialogue with one friend profile: it finds or creates the chat room, sends messages,
 * decorators and events, and passes the results to a swappable activity callback. The parent model
 * supplies the chat room and the base send logic, and subclasses supply the message stream and the
 * chat type. onResume installs the real callback and marks the controller resumed. onPause puts
 * back the placeholder and clears the flag, so background tasks that finish later call the
 * placeholder. Actions queued with addWaitMessage run once, after createChatRoom has set the room.
 * Stream reads and callbacks run on the chat-updates executor, and database writes run on the
 * general executor.
 */
package com.daltador.alive.servers.chat.chat_container;

import android.content.Context;

import com.daltador.alive.R;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.data_access_layer.providers.ProviderChatRoom;
import com.daltador.alive.data_access_layer.providers.ProviderUser;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.entities.pieces.Piece;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.IProfileTrash;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.entities.profile.ProfileRestrictionsManager;
import com.daltador.alive.entities.profile.UpgradeRuleHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateChatFix;
import com.daltador.alive.help_classes.ERestrictionResult;
import com.daltador.alive.help_classes.LinkVariablesHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.Range;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.chat_input.SendDataText;
import com.daltador.alive.help_classes.config.IUserConfigConversations;
import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.loaders.messages.MessageViewerContext;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IModelMessageSingle;
import com.daltador.alive.models.ModelNewMessagesLine;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageDecoratorModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.servers.web.processors.PiecesDependency;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.view_controller.input_methods.IPhrasebookController;
import com.daltador.alive.wallet.transfer.EPaymentStatus;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.entities.UserState;
import com.daltador.chat.polling_api.ChatActivityEvent;
import com.daltador.chat.polling_api.ChatNotification;
import com.daltador.chat.servers.BuilderMessage;
import com.daltador.chat.servers.ChatArgs;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.ChatRoomData;
import com.daltador.chat.servers.ChatType;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.ILastSeenItem;
import com.daltador.chat.servers.JUserState;
import com.daltador.chat.servers.ServiceUsers;
import com.daltador.chat.servers.UserContext;
import com.daltador.chat.servers.chat.MessageProducer;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.SortedSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ControllerAbstractDialogue extends AbstractChatRoomModel implements IChatRoomModel {

    /**
     * Highest incoming message id reported so far. It starts at 0 and only moves up through
     * setLastIncomingMessageId.
     */
    private int _lastIncomingMessageId;
    /**
     * Set by onResume and cleared in onPause's finally block. While it is false, receiveActivity
     * drops incoming activity events.
     */
    private volatile boolean _resumed;
    /**
     * Actions deferred until the chat room exists. The list is created on the first add and
     * detached by pollWaitMessages. createChatRoom discards it when the restriction check refuses
     * the chat.
     */
    private volatile List<Functions.IAction> _waitMessages;
    private MessageViewerContext _viewerContext;
    /**
     * Held softly so the line model can be reclaimed. addNewMessagesLine hides the previous line
     * before replacing it.
     */
    private SoftReference<ModelNewMessagesLine> _newMessagesLine = new SoftReference<>(null);
    /**
     * Every id handed out by getStableId. It is only used to detect collisions.
     */
    private final HashSet<Long> _stableIDs = new HashSet<>();
    /**
     * Chat room date captured from the first room received. isActivityChanged compares it with the
     * room's current date, and the pause task writes it back.
     */
    private String _userActivityStamp = null;
    /**
     * Holds the real callback between onResume and onPause, and EMPTY_CALLBACK otherwise, so
     * getCallback never returns null.
     */
    private AtomicReference<IDialogActivityCallback> _activityCallback;
    private static final DialogueActivityCallback EMPTY_CALLBACK = new DialogueActivityCallback();
    private final ChatMediaProcessor _mediaProcessor;
    /**
     * Last-read id captured each time a room is received. clearPeaces deletes pieces only while
     * the room still reports this same value.
     */
    private int _startLastReadId = -1;
    private final ActiveConversation _conversation;
    /**
     * Friend's last view id, -1 when unknown. onResume overwrites it, and receiveActivity only
     * ever raises it.
     */
    private volatile int _friendLastSeenMessageId = -1;

    /**
     * The friend profile is registered as a member at construction, before any chat room is known.
     */
    ControllerAbstractDialogue(ActiveConversation conversation) {
        super(conversation.getEnvironment());
        _conversation = conversation;
        _activityCallback = new AtomicReference<>(EMPTY_CALLBACK);
        _mediaProcessor = new ChatMediaProcessor(this);

        addUser(conversation.getContext().getFriendProfile());
    }

    /**
     * Stream that supplies message batches: reset, resume, forward, backward and find are used
     * here.
     */
    abstract IDialogueMessagesStream messagesStream();

    /**
     * Chat type used for the restriction check, for matching local rooms and for the create-chat
     * request.
     */
    abstract int createChatType();

    UserActivityStateController getActivityController() {
        return _conversation.getUserActivityController();
    }

    @Override
    public boolean isBlocked() {
        return _conversation.isBlocked();
    }

    @Override
    public boolean isAllowDelete() {
        // Returns false when there is no room yet or the room has no data.
        final ChatRoomData chatRoomData = getChatRoomData();
        return chatRoomData != null && chatRoomData.allowDelete();
    }

    private ChatRoomData getChatRoomData() {
        final ChatRoom chatRoom = getChatRoom();
        return chatRoom == null ? null : chatRoom.getData();
    }

    ChatMediaProcessor getMediaProcessor() {
        return _mediaProcessor;
    }

    @Override
    public MessageViewerContext getViewerContext() {
        return _viewerContext;
    }

    @Override
    public void setViewerContext(MessageViewerContext context) {
        _viewerContext = context;
    }

    @Override
    protected void onReceiveChatRoom(final ChatRoom chatRoom) {
        if (_userActivityStamp == null) {
            _userActivityStamp = chatRoom.getDate();
        }
        _startLastReadId = chatRoom.getLastReadId();
    }

    /**
     * Notifies activation first, then runs the queued actions in the order they were added.
     * Polling detaches the list, so each action runs at most once.
     */
    private void onChatRoomCreated(ChatRoom chatRoom) {
        getCallback().onDialogueActivated(this);

        final List<Functions.IAction> waitMessages = pollWaitMessages();
        if (waitMessages != null) {
            for (Functions.IAction waitMessage : waitMessages) {
                waitMessage.run();
            }
        }
    }

    /**
     * Returns null when the bottom message is numbered below the chat's start message number,
     * e.g. the service message that is sent after the chat history has been deleted.
     */
    @Override
    public MessageModel getBottomMessage() {
        // Example: with a start message number of 10, a bottom message numbered 5 yields null,
        // while 12 yields itself. A number of 0 or below is always returned unchanged.
        final MessageModel bottomMessage = super.getBottomMessage();
        return bottomMessage != null && bottomMessage.getMessageNumber() > 0 && bottomMessage.getMessageNumber() < getStartMessageNumber()
                ? null
                : bottomMessage;
    }

    @Override
    public int getLastSeenMessageNumber() {
        // Defaults when no room is loaded: -1 here, 0 for the deleted-to number and an empty
        // string for the time.
        return getChatRoom() != null ? getChatRoom().getLastSeenMessageNumber() : -1;
    }

    @Override
    public int getDeletedToMessageNumber() {
        return getChatRoom() != null ? getChatRoom().getDeletedToMessageNumber() : 0;
    }

    @Override
    public String getLastSeenMessageTime() {
        return getChatRoom() != null ? getChatRoom().getLastSeenMessageTime() : "";
    }

    @Override
    protected IChatMessage send(MessageDecorator message) {
        final IChatMessage value = super.send(message);
        final MessageViewerContext viewerContext = _viewerContext;
        if (viewerContext != null) {
            viewerContext.onMessageSent();
        }
        onUserActivityChanged();
        onChatStateChanged(message);
        return value;
    }

    protected IChatMessage send(MessageProducer producer, MessageModel message, IModelPhrase phrase) {
        final IPhrasebookController phrasebookController = phrasebookController();
        // A phrase is stored as recent only for phrasebook-produced messages when a phrasebook
        // controller exists.
        if (producer == MessageProducer.PHRASE_BOOK && phrasebookController != null) {
            phrasebookController.putRecent(phrase);
        }
        return super.send(producer, message);
    }

    @Override
    protected EntryChatMessage send(MessageProducer producer, MessageModel message) {
        // The cast relies on the parent returning an EntryChatMessage for producer-based sends.
        // After sending, the same viewer and chat-state steps as the decorator send follow.
        final EntryChatMessage value = (EntryChatMessage) super.send(producer, message);
        final MessageViewerContext viewerContext = _viewerContext;
        if (viewerContext != null) {
            viewerContext.onMessageSent();
        }
        onUserActivityChanged();
        onChatStateChanged(value);
        return value;
    }

    @Override
    protected void sendEvent(int flag, int type, int number) {
        super.sendEvent(flag, type, number);
        // Only non-zero flags count as user activity. Feedback and plain events with flag 0 skip
        // the hook.
        if (flag != 0) {
            onUserActivityChanged();
        }
    }

    private void onUserActivityChanged() {
    }

    @Override
    public int getFriendsLastSeenId() {
        return _friendLastSeenMessageId;
    }

    @Override
    public void setLastViewId(final ILastSeenItem item) {
        setLastViewId(item, false);
    }

    /**
     * Sends only for a non-null item that is forced, has a higher id than the room's last view id,
     * or has a higher number than the room's last message number. Example: last view id 40 and
     * item id 42 means the item is sent. The room is updated in memory immediately. On the
     * executor, the change is queued, message and call pieces are deleted and the room memento is
     * saved, and any failure is logged.
     */
    private void setLastViewId(final ILastSeenItem item, final boolean force) {
        final ChatRoom chatRoom = getChatRoom();
        if (chatRoom == null) {
            return;
        }

        final boolean isSent = item != null
                && (force
                || chatRoom.getLastViewId() < item.getItemId()
                || chatRoom.getLastMessageNumber() < item.getItemNumber()
        );
        if (isSent) {
            chatRoom.setLastSeen(item);
            ExecutorHolder.EXECUTOR.execute(() -> {
                try {
                    getChangesQueue().enqueueLatsViewId(getChatId());
                    getEnvironment().getProcessors().pieces().deleteChatPieces(Functions.toArrayList(PiecesDependency.messageAndCalls(chatRoom.getChatId())));
                    providerChatRoom().updateMemento(chatRoom);
                } catch (Exception e) {
                    LogWriter.e(e);
                }
            });
        }
    }

    @Override
    public boolean hasMoreMessages() {
        final ChatRoom chatRoom = getChatRoom();
        if (chatRoom == null) {
            return false;
        }

        final MessageModel topMessage = getTopMessage();
        return topMessage != null && chatRoom.getStartMessageNumber() < topMessage.getMessageNumber();
    }

    @Override
    public void addNewMessagesLine(ModelNewMessagesLine model) {
        final ModelNewMessagesLine messagesLine = _newMessagesLine.get();
        if (messagesLine != null) {
            messagesLine.hide();
        }
        _newMessagesLine = new SoftReference<>(model);
    }

    @Override
    public void onResume(IDialogActivityCallback callback) {
        // The flag and the callback are set before the room is read, so background tasks started
        // below already report to the new callback.
        _resumed = true;
        _activityCallback.set(callback);

        final ChatRoom chatRoom = getChatRoom();
        if (chatRoom != null) {
            // Event flag 3 goes out only when activated. The friend's last-seen id is refreshed,
            // and the history resume is requested only if the room holds at least one message.
            addEvent(3);
            _friendLastSeenMessageId = getFriendLastSeenMessageId(chatRoom);

            if (chatRoom.getLastMessageNumber() > 0) {
                resumeMessages();
            }
        }
    }

    /**
     * Looks up the first participant other than the own account and returns -1 when there is none.
     */
    private int getFriendLastSeenMessageId(ChatRoom chatRoom) {
        UserContext userContext = chatRoom.getFirstFriend(getEnvironment().getAccountID());
        return userContext == null ? -1 : userContext.LastViewId;
    }

    @Override
    public void onPause() {
        _activityCallback.set(EMPTY_CALLBACK);
        try {
            if (getChatRoom() == null) {
                return;
            }

            clearPeaces();
            // The task list is built on the calling thread while the room state is current and run
            // later on the executor. Because the loop sits in one try, a failing task stops the
            // ones after it.
            final List<Runnable> changes = getChanges();
            if (changes.size() > 0) {
                ExecutorHolder.EXECUTOR.execute(() -> {
                    try {
                        for (Runnable task : changes) {
                            task.run();
                        }
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                });
            }
        } finally {
            _resumed = false;
        }
    }

    boolean isResumed() {
        return _resumed;
    }

    /**
     * Message and call pieces are deleted only if the last-read id is unchanged since the room was
     * received. Errors are logged, never thrown.
     */
    private void clearPeaces() {
        try {
            final ChatRoom chatRoom = getChatRoom();
            if (chatRoom == null) {
                return;
            }

            if (_startLastReadId == chatRoom.getLastReadId()) {
                List pieces = Functions.toArrayList(PiecesDependency.messageAndCalls(chatRoom.getChatId()));
                getEnvironment().getProcessors().pieces().deleteChatPieces(pieces);
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Returns null when the room date still equals the captured stamp. Otherwise the task writes
     * the stamp into the room date and saves it.
     */
    private Runnable getUserActivityTask() {
        if (!isActivityChanged()) {
            return null;
        }
        return () -> {
            try {
                final ChatRoom chatRoom = getChatRoom();
                if (chatRoom != null) {
                    chatRoom.setDate(_userActivityStamp);
                    providerChatRoom().updateUserActivity(chatRoom);
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        };
    }

    /**
     * Null tasks are skipped, so an empty list means onPause schedules nothing.
     */
    private List<Runnable> getChanges() {
        final ArrayList<Runnable> value = new ArrayList<>();
        addTask(value, getUserActivityTask());
        return value;
    }

    private static void addTask(List<Runnable> list, Runnable task) {
        if (task != null) {
            list.add(task);
        }
    }

    @Override
    public void setLastMessageId(MessageModel message) {
        final MessageViewerContext viewerContext = _viewerContext;
        if (viewerContext != null) {
            viewerContext.getMonitor().update(message);
        }
    }

    /**
     * Local state bit 32 is set once, after the first visible message or visible decorator has
     * been sent. Once set, later sends return at the first check. This needs a loaded room,
     * because getChatRoom is dereferenced directly.
     */
    private void onChatStateChanged(IChatMessage message) {
        if ((getChatRoom().getLocalState() & 32) != 0) {
            return;
        }

        if (!message.isVisible() && !(message.isDecorator() && ((MessageDecorator) message).isVisibleDecorator())) {
            return;
        }

        // The bit is added and saved on the executor. A database error is logged, and the
        // in-memory bit stays set.
        ExecutorHolder.EXECUTOR.execute(() -> {
            getChatRoom().addLocalState(32);

            try {
                providerChatRoom().updateState(getChatRoom());
            } catch (DBaseException e) {
                LogWriter.e(e);
            }
        });
    }

    private ProviderChatRoom providerChatRoom() {
        return getEnvironment().getDataProviders().chatRoom();
    }

    /**
     * True only when a room exists, a stamp was captured and the room's date now differs from it.
     */
    private boolean isActivityChanged() {
        return getChatRoom() != null
                && _userActivityStamp != null
                && !_userActivityStamp.equals(getChatRoom().getDate());
    }

    @Override
    public boolean hasNewMessages() {
        final ChatRoom chatRoom = getChatRoom();
        return chatRoom != null && chatRoom.getLastMessageNumber() > chatRoom.getLastSeenMessageNumber();
    }

    @Override
    public void deleteChatHistory() {
        final ChatRoom chatRoom = getChatRoom();
        if (chatRoom == null) {
            return;
        }
        ExecutorHolder.getChatUpdatesExecutor().submit(() -> {
            try {
                final EntryChatMessage message    = BuilderMessage.createServiceMessage(4, chatRoom.getChatId());
                final MessageModel     modelMessage = new MessageModel(message);

                send(MessageProducer.USER, modelMessage);

                chatRoom.setDeletedToMessageNumber(chatRoom.getLastMessageNumber());
                _newMessagesLine.clear();
                messagesStream().reset();

                // The item reads the room lazily, so it reports the id and number current when
                // setLastViewId runs. force=true sends it even when it is not newer.
                setLastViewId(new ILastSeenItem() {
                    @Override
                    public int getItemId() {
                        return chatRoom.getLastMessageId();
                    }

                    @Override
                    public int getItemNumber() {
                        return chatRoom.getLastMessageNumber();
                    }

                    @Override
                    public String getRawItemTime() {
                        return message.getDateString();
                    }
                }, true);

                getCallback().onChatHistoryDeleted(this);
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    @Override
    public void setLastIncomingMessageId(int id) {
        if (id > _lastIncomingMessageId) {
            _lastIncomingMessageId = id;
        }
    }

    @Override
    public int getLastIncomingMessageId() {
        return _lastIncomingMessageId;
    }

    @Override
    public boolean isPhotosDisabled() {
        try {
            final ChatRoom chatRoom = getChatRoom();
            if (chatRoom == null) {
                return true;
            }

            final UserContext context = chatRoom.getUserContext(getEnvironment().getAccountID());
            if (context == null) {
                return false;
            } else if (context.ContentFlags >= 0) {
                return (context.ContentFlags & 1) != 0;
            } else {
                final ChatRoomData data = getChatRoomData();
                if (data == null) {
                    return true;
                }

                final JUserState userState = data.getUserStates().get(context.UserGlobalId);
                return userState == null || (userState.getContentFlags() & 1) != 0;
            }
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public void setContentFlags(String userId, int value) {
        ExecutorHolder.EXECUTOR.execute(() -> {
            try {
                final ChatRoom room = getChatRoom();
                final UserContext u = room.getUserContext(userId);
                if (u != null) {
                    u.ContentFlags = value;
                    providerChatRoom().updateUserState(new UserState(room.getId(), u));
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    private void resumeMessages() {
        // The stream is resumed on the chat-updates executor, and its result goes to whichever
        // callback is installed at that moment.
        ExecutorHolder.getChatUpdatesExecutor().submit(() -> getCallback().onReceiveDialogueResumedHistory(messagesStream().resume()));
    }

    @SuppressWarnings("unchecked")
    public <T extends IDialogActivityCallback> T getCallback() {
        return (T) _activityCallback.get();
    }

    @Override
    public ERestrictionResult canSendMessage() {
        return ProfileRestrictionsManager.canSendMessage(getEnvironment(), friendProfile());
    }

    /**
     * Creates the list on first use. Actions stay queued until createChatRoom either runs them or
     * discards them.
     */
    void addWaitMessage(Functions.IAction data) {
        if (_waitMessages == null) {
            _waitMessages = new ArrayList<>();
        }
        _waitMessages.add(data);
    }

    /**
     * Hands over the list and leaves null, so a second poll returns null until something new is
     * queued.
     */
    List<Functions.IAction> pollWaitMessages() {
        List<Functions.IAction> data = _waitMessages;
        _waitMessages = null;
        return data;
    }

    @Override
    public ERestrictionResult canSendPhotos() {
        return ProfileRestrictionsManager.canSendPhotos(getEnvironment(), friendProfile());
    }

    @Override
    public ERestrictionResult canReportUser() {
        return ProfileRestrictionsManager.canReportUser(getEnvironment());
    }

    @Override
    public void resetFeedbacks() {
        final ChatRoom chatRoom = getChatRoom();
        if (chatRoom == null) {
            return;
        }
        ExecutorHolder.EXECUTOR.execute(() -> {
            try {
                getEnvironment().getProcessors().pieces().deleteChatPieces(Functions.toArrayList(PiecesDependency.feedbacksAll(chatRoom.getChatId())));
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    @Override
    public void getFeedbacks(Functions.IAction1<SortedSet<Piece>> callback) {
        // Returns without a request when no room is loaded.
        final ChatRoom chatRoom = getChatRoom();
        if (chatRoom == null) {
            return;
        }
        getEnvironment().getProcessors().pieces().getFeedbacks(chatRoom.getChatId());
    }

    void incrementPhraseUsing(IModelPhrase phrase) {
        // Only favorite phrases are counted. A null phrase is ignored.
        if (phrase != null && phrase.isFavorite()) {
            phrasebookController().incrementFavoriteUseCount(phrase);
        }
    }

    @Override
    public void acceptPhotos() {
        if (getChatRoom() != null) {
            try {
                getEnvironment().getChatApiClient().getCore().attachContentFlagsMessage(this, myProfile().getUserID());
            } catch (Exception e) {
                LogWriter.e(e);
            }
            getCallback().onReceiveDialogueState(this);
        }
    }

    @Override
    public JSONObject toJSON() {
        final ChatRoom chatRoom = getChatRoom();
        if (chatRoom == null) {
            return new JSONObject();
        }
        return chatRoom.toJson().toJObject();
    }

    @Override
    public boolean withHistory() {
        final ChatRoom chatRoom = getChatRoom();
        return chatRoom != null && chatRoom.getLastMessageNumber() != chatRoom.getDeletedToMessageNumber();
    }

    @Override
    public IDialogueMember getDialogueMember(MessageModel model) {
        return model == null ? null : getDialogueMember(model.getUserUID());
    }

    /**
     * Runs on the chat-updates executor. If the restriction check throws ConversationException,
     * the queued actions are dropped and a warning is shown.
     */
    void createChatRoom() {
        ExecutorHolder.getChatUpdatesExecutor().submit(() -> {
            final int chatType = createChatType();
            {
                try {
                    ProfileRestrictionsManager.askCreateChat(getEnvironment(), friendProfile(), chatType);
                } catch (ConversationException e) {
                    _waitMessages = null;
                    showWarning(ContextHelper.getString(R.string.action_restricted), e.getMessage(), e.getAction());
                    return;
                }
            }
            // The room is set before onChatRoomCreated so the queued actions see it. When no room
            // could be found or created, the queue stays as it is.
            final ChatRoom chatRoom = createChat(chatType);
            if (chatRoom != null) {
                setChatRoom(chatRoom);
                onChatRoomCreated(chatRoom);
            }
        });
    }

    /**
     * A matching local room is reused first. Otherwise openChat is tried up to 8 times until it
     * returns a non-empty id; an exception in openChat ends the attempts and is logged. A new room
     * that is not active gets local state 4, saved. The result is null when every attempt fails.
     */
    private ChatRoom createChat(int chatType) {
        ChatRoom chatRoom = selectChatRoom(friendProfile().getUserID(), chatType);
        if (chatRoom == null) {
            try {
                String chatId = null;
                int i = 8;
                while (i > 0 && StringHelper.isEmpty(chatId)) {
                    chatId = openChat();
                    i--;
                }

                if (!StringHelper.isEmpty(chatId)) {
                    chatRoom = providerChatRoom().getByChatId(chatId, true);
                    if (!chatRoom.isActive()) {
                        chatRoom.addLocalState(4);
                        providerChatRoom().updateState(chatRoom);
                    }
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }

        return chatRoom;
    }

    /**
     * Makes sure the friend profile is in the local user store, attaching it if absent. It then
     * requests the chat with the friend first and the own account as parent. The own user id is
     * the source for the room data.
     */
    private String openChat() {
        final IPublicProfile friendProfile = friendProfile().getPublicProfile();
        final ProviderUser providerUser = getEnvironment().getDataProviders().users();

        IPublicProfile profile = providerUser.getByUserID(friendProfile.getUserID());
        if (profile == null) {
            profile = providerUser.attach(friendProfile);
        }

        final IPrivateProfile myProfile = getEnvironment().getAccount();

        final ArrayList<IPublicProfile> users = new ArrayList<>();
        users.add(profile);
        users.add(myProfile);

        final ChatArgs args = new ChatArgs(createChatType());
        args.Parent = myProfile;
        args.ChatRoomData = createChatRoomData(args.Parent.getUserID(), users);
        args.Users = new ArrayList<>(users);

        return getEnvironment().getChatApiClient().createChat(args);
    }

    /**
     * Score thresholds come from the remote config link variables. Each user gets an approved
     * state. The source user contributes the room's trust score, and every other user gets a trash
     * state and trash flags.
     */
    private ChatRoomData createChatRoomData(String sourceId, ArrayList<IPublicProfile> users) {
        ChatRoomData data = new ChatRoomData();

        final LinkVariablesHelper.LinkVariables.Values values = AppServices.getRemoteConfigService().getLinkVariables().getValues();

        data.setTSGood(values.getTSGood());
        data.setTsPerfect(values.getTSPerfect());

        try {
            final List<JUserState> userStates = new ArrayList<>(users.size());
            {
                for (IPublicProfile user : users) {
                    final JUserState us = new JUserState();
                    us.setUserGlobalId(user.getUserID());
                    us.setApproved(1);

                    if (user.getUserID().equals (sourceId)) {
                        data.setTrustScore(ProfileExtensions.getTrustScores(user));
                    } else {
                        final IProfileTrash trash = user.getTrash();
                        int trashState = ProfileRestrictionsManager.checkTrashState(getEnvironment(), trash, user);

                        // A trash state of 1 is lowered to 0 when conversations with that user
                        // already exist.
                        if (trashState == 1
                                && ConversationService.hasConversations(getEnvironment(), user.getUserID())) {
                            trashState = 0;
                        }

                        us.setTrashState(trashState);
                        // When TS logic is disabled, the flags omit the TS part.
                        us.setTrashFlags(UpgradeRuleHelper.disableTSLogic()
                                ? trash.createWithOutTSFlags().toJSONObject()
                                : trash.toJSONObject());
                    }
                    userStates.add(us);
                }
            }
            // The states are added only after the loop, so a JSONException for any user leaves the
            // data without user states but keeps the thresholds.
            data.addUserState(userStates);
        } catch (JSONException e) {
            LogWriter.e(e);
        }
        return data;
    }

    /**
     * An exact type match wins and the first room is taken. Otherwise any room of the user whose
     * common chat type matches is returned, else null.
     */
    private ChatRoom selectChatRoom(String profileId, int chatType) {
        final List<ChatRoom> rooms = getEnvironment().getDataProviders().chatRoom().getByUserWithType(profileId, chatType);
        if (rooms != null && !rooms.isEmpty()) {
            return rooms.get(0);
        } else {
            final int chatType2 = ChatType.toCommonChatType(chatType);
            final List<ChatRoom> byUser = getEnvironment().getDataProviders().chatRoom().getByUser(profileId);
            if (byUser != null && !byUser.isEmpty()) {
                for (ChatRoom room : byUser) {
                    if (chatType2 == ChatType.toCommonChatType(room.getType())) {
                        return room;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void addDecoratorAck(MessageModel message, MessageDecoratorModel refDecor) {
        if (!isActivated()) {
            return;
        }

        final MessageDecorator decorator = BuilderMessage.createAckDecorator(refDecor);
        initMessage(decorator);
        refDecor.getDecorator().setChatUID(getChatId());

        getEnvironment().getProcessors().pieces().deleteChatPieces(Functions.toArrayList(PiecesDependency.feedback(getChatId(), refDecor.getDecorator().getDecorId(), decorator)));
        addDecorator(message, decorator, true);
    }

    @Override
    public boolean addDecoratorEmotion(MessageModel model, int type) {
        if (!isActivated()) {
            return false;
        }

        return addDecorator(model, BuilderMessage.createEmotionDecorator(
                1, model.getMessageId(), type, model.getMessageNumber(), getChatId(), model
        ));
    }

    @Override
    public void addDecoratorAudio(MessageModel message) {
        if (!isActivated()) {
            return;
        }

        addDecorator(message, BuilderMessage.createAudioDecorator(
                message.getMessageId(),
                message.getMessageNumber(),
                getChatId()
        ));
    }

    @Override
    public void addDecoratorNotes(MessageModel message, SendDataAudio data) {
        if (!isActivated()) {
            return;
        }

        // Media is prepared before the decorator is built and sent.
        getMediaProcessor().prepare(data);
        addDecorator(message, BuilderMessage.createDecorator(data, message));
    }

    @Override
    public void addDecoratorNotes(MessageModel message, SendDataText data) {
        if (!isActivated()) {
            return;
        }

        addDecorator(message, BuilderMessage.createDecorator(data, message));
    }

    private boolean addDecorator(MessageModel messageModel, MessageDecorator decorator) {
        return addDecorator(messageModel, decorator, false);
    }

    /**
     * Non-forced calls pass through isAllowSendingMessages, which shows the warning on refusal.
     * The decorator is attached to the model before sending, so the model already contains it when
     * the send notifies the viewer.
     */
    private boolean addDecorator(MessageModel messageModel, MessageDecorator decorator, boolean force) {
        if (!force && !isAllowSendingMessages()) {
            return false;
        }

        addNewMessagesLine(null);
        messageModel.addSubItem(decorator);
        send(decorator);
        return true;
    }

    @Override
    public void addDecoratorDeleted(MessageModel message, int offset) {
        if (!isActivated()) {
            return;
        }

        final MessageDecorator decorator = BuilderMessage.createDeleteDecorator(
                message.getMessageId(),
                message.getMessageNumber(),
                getChatId()
        );
        // Only a positive offset shifts the decorator date. Zero or a negative offset leaves it
        // unchanged.
        if (offset > 0) {
            DateChatFix.fixDate(decorator, offset);
        }

        addDecorator(message, decorator);
        // Removal from the full-text index runs even when addDecorator refused to send, because
        // its result is ignored.
        deleteMessageFromFts(message);
    }

    /**
     * удаление сообщения текущим пользователем
     */
    @Override
    public void addDecoratorDeletedByUser(MessageModel message, int offset) {
        if (!isActivated()) {
            return;
        }

        final MessageDecorator decorator = BuilderMessage.createDeletedByUserDecorator(
                message.getMessageId(),
                message.getMessageNumber(),
                getChatId()
        );
        if (offset > 0) {
            DateChatFix.fixDate(decorator, offset);
        }

        // The message is hidden locally before the send check, so it stays hidden even when
        // sending is refused. Unlike addDecoratorDeleted, the full-text index is left untouched.
        message.getMessage().setHidden(1);
        addDecorator(message, decorator);
    }

    /**
     * Runs on the executor. A database failure is logged only.
     */
    private void deleteMessageFromFts(MessageModel message) {
        ExecutorHolder.EXECUTOR.submit(() -> {
            try {
                getEnvironment().getDataProviders().ftsMessage().deleteMessage(message.getMessage());
            } catch (DBaseException e) {
                LogWriter.e(e);
            }
        });
    }

    @Override
    public void addEventFeedback(IModelMessageSingle message, int flag) {
        if (!isActivated()) {
            return;
        }

        if (message != null && message.getMessageNumber() > 0) {
            sendEvent(flag, 1, message.getMessageNumber());
        }
    }

    @Override
    public void addEvent(int flag) {
        if (!isActivated()) {
            return;
        }

        sendEvent(flag, 0, 0);
    }

    @Override
    public void moreHistory() {
        moreHistory(Range.EMPTY);
    }

    @Override
    public void moreHistory(Range range) {
        // The backward read runs on the chat-updates executor, and the batch goes to the callback
        // installed at completion.
        ExecutorHolder.getChatUpdatesExecutor().submit(() -> getCallback().onReceiveDialogueHistory(messagesStream().backward(range)));
    }

    /**
     * Events arriving while paused are dropped. Each notification bit is checked on its own, so
     * one event can update activity, forward messages, re-read outgoing messages and the friend's
     * last-seen id. An exception skips the remaining checks and is logged.
     */
    final void receiveActivity(final ChatActivityEvent.Reader activityEvent) {
        if (!isResumed()) {
            return;
        }
        ExecutorHolder.getChatUpdatesExecutor().submit(() -> {
            try {

                final ChatNotification notification = new ChatNotification(activityEvent.getWhat());
                if ((notification.contains(8))) {
                    getActivityController().receiveEvents(activityEvent.getEvents());
                }
                if ((notification.contains(2))) {
                    getCallback().onReceiveDialogueActivity(messagesStream().forward(Range.EMPTY));
                }
                if (notification.contains(4)) {
                    final ArrayList<Integer> numbers = activityEvent.getOutMessages();
                    getCallback().onReceiveDialogueActivity(messagesStream().find(numbers));
                }
                // The friend's last-seen id only moves forward. The callback fires only when it
                // increased, e.g. from 7 to 9, not from 9 to 8.
                if (notification.contains(1)) {
                    final int friendsLastSeenId = getFriendLastSeenMessageId(getChatRoom());
                    if (friendsLastSeenId > _friendLastSeenMessageId) {
                        _friendLastSeenMessageId = friendsLastSeenId;
                        getCallback().onReceiveDialogueState(ControllerAbstractDialogue.this);
                    }
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    @Override
    public long getStableId(IChatItem model) {
        long id = hash(model.getUUID());
        while (!_stableIDs.add(id)) {
            id = hash(UUID.randomUUID().toString());
        }
        return id;
    }

    /**
     * A polynomial hash with multiplier 31, seeded with a large prime, whose arithmetic wraps
     * around on long overflow. Example: for "a" the result is seed times 31 plus 97.
     */
    private static long hash(String str) {
        final int len = str.length();
        long hash = 1125899906842597L; // prime
        for (int i = 0; i < len; i++) {
            hash = 31 * hash + str.charAt(i);
        }
        return hash;
    }

    @Override
    public EPaymentStatus isGrantedABMoneyTransfer() {
        return getEnvironment().getUserConfig().isInvolvedInFinancial()
                ? EPaymentStatus.ALLOW
                : EPaymentStatus.AB_REJECTED;
    }

    @Override
    public EPaymentStatus isAllowMoneyTransfer() {
        return ProfileRestrictionsManager.canMoneyTransfer(getEnvironment(), friendProfile().getPublicProfile());
    }

    int getFriendApproveState() {
        return getApproveState(friendProfile().getUserID());
    }

    /** true if sending media (photos, videos) is restricted; the warning is shown asynchronously */
    @Override
    public boolean isMediaRestricted() {
        // The warning is posted to the chat-updates executor, and the result returns at once
        // without waiting for it.
        final ERestrictionResult result = canSendPhotos();
        if (result != ERestrictionResult.None) {
            ExecutorHolder.getChatUpdatesExecutor().execute(() -> showPhotosWarning(result));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each restriction result maps to its own text. Only NotVerifiedExtended adds an action that
     * opens the trust confirmation settings. Any other result shows the title with an empty
     * message.
     */
    void showPhotosWarning(ERestrictionResult result) {
        final Functions.IAction1<Context> action;

        final String message;
        if (result == ERestrictionResult.Default) {
            message = ContextHelper.getString(R.string.action_restricted_send_photos);
            action = null;
        } else if (result == ERestrictionResult.NotVerified) {
            message = ContextHelper.getString(R.string.action_restricted_verify_send_photos);
            action = null;
        } else if (result == ERestrictionResult.NotVerifiedExtended) {
            message = ContextHelper.getString(R.string.action_restricted_ts_verify_send_photos);
            action = context -> context.startActivity(ActivitySettings.createOpenTrustConfirmationIntent(context));
        } else {
            action = null;
            message = "";
        }
        showWarning(ContextHelper.getString(R.string.action_restricted), message, action);
    }

    /**
     * Same mapping as the photo warning, with texts for sending messages.
     */
    private void showMessagesWarning(ERestrictionResult result) {
        final Functions.IAction1<Context> action;
        final String message;
        if (result == ERestrictionResult.Default) {
            message = ContextHelper.getString(R.string.action_restricted_send_messages);
            action = null;
        } else if (result == ERestrictionResult.NotVerified) {
            message = ContextHelper.getString(R.string.action_restricted_verify_send_messages);
            action = null;
        } else if (result == ERestrictionResult.NotVerifiedExtended) {
            message = ContextHelper.getString(R.string.action_restricted_ts_verify_send_messages);
            action = context -> context.startActivity(ActivitySettings.createOpenTrustConfirmationIntent(context));
        } else {
            message = "";
            action = null;
        }
        showWarning(ContextHelper.getString(R.string.action_restricted), message, action);
    }

    /**
     * The warning is shown synchronously as a side effect of a refusal, and the caller only sees
     * false.
     */
    boolean isAllowSendingMessages() {
        final ERestrictionResult result = canSendMessage();
        if (result != ERestrictionResult.None) {
            showMessagesWarning(result);
            return false;
        }
        return true;
    }

    void showWarning(final CharSequence title, final CharSequence message, Functions.IAction1<Context> action) {
        getCallback().onWarningMessage(title, message, action);
    }

    void showWarningShort(int messageRes) {
        getCallback().onWarningMessageShort(ContextHelper.getString(messageRes));
    }

    /**
     * Only builds the exception. Callers decide whether to throw it.
     */
    ConversationException Warning(int messageRes, Functions.IAction1<Context> action) {
        return new ConversationException (ContextHelper.getString(messageRes), action);
    }

    IUserConfigConversations getConversationConfig() {
        return getEnvironment().getConversationsConfig();
    }

    @Override
    public boolean isGame() {
        return false;
    }

    @Override
    public boolean isSystem() {
        final ChatRoom chatRoom = getChatRoom();
        final IHPAccountEnvironment environment = getEnvironment();
        if (chatRoom == null || environment == null) {
            return true;
        }
        return ServiceUsers.isSystem(chatRoom.getFirstFriend(environment.getAccountID()).UserGlobalId);
    }

    @Override
    public boolean isOfflineWithMessage() {
        final boolean isOffline = _conversation.isOffline();
        if (isOffline) {
            showWarningShort(R.string.feature_is_not_available_in_offline_mode);
        }
        return isOffline;
    }

    @Override
    public boolean isOffline() {
        return _conversation.isOffline();
    }

    @Override
    public void moveToIgnore() {
        _conversation.moveToIgnore();
    }

    /**
     * Receives the controller's results. Some methods, such as the history and activity ones, are
     * invoked from background executor tasks, and while paused all of them go to the placeholder
     * instance.
     */
    public interface IDialogActivityCallback {

        void onReceiveDialogueState(IChatRoomModel model);

        void onReceiveDialogueActivity(ChatUpdates result);

        void onReceiveDialogueHistory(ChatUpdates result);

        void onReceiveDialogueResumedHistory(ChatUpdates result);

        void onDialogueActivated(IChatRoomModel model);

        void onBeforeSendMessage(IChatRoomModel model, MessageModel message);

        void onWarningMessage(CharSequence title, CharSequence message, Functions.IAction1<Context> action);

        void onWarningMessageShort(CharSequence message);

        void onChatHistoryDeleted(IChatRoomModel model);

        void onAcceptMediaWarning(IChatRoomModel model);
    }
}
