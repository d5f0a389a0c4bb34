/*
 * Ties together the free and game chat controllers for one dialogue partner and passes chat events
 * to a UI callback. Activity events are routed by chat id to whichever controller owns that chat.
 * Connection, approval, profile and friend-activity changes go to the current callback. onResume
 * registers the callback and the conversation with ConversationService and starts activity
 * tracking. onPause undoes these steps in reverse order and swaps in the empty callback, so later
 * events reach no listener.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfilePropertiesDecorator;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.servers.chat.IChatRoomGameModel;
import com.daltador.alive.servers.chat.IChatRoomNormalModel;
import com.daltador.alive.status.UserOnlineStatusCallback;
import com.daltador.chat.polling_api.ChatActivityEvent;

import java.util.concurrent.atomic.AtomicReference;

public class ActiveConversation implements IActiveConversation {
    private final IHPAccountEnvironment _environment;
    private final IDialogueContext _dialogueContext;
    private final ControllerDialogueFree _freeChat;
    private final ControllerDialogueGame _gameChat;
    /**
     * getDialogMember replaces this lazily when it becomes invalid; volatile makes the new
     * decorator visible across threads.
     */
    private volatile ProfilePropertiesDecorator _member;
    private UserActivityStateController _userActivityController;
    private volatile boolean _isResumed;
    /**
     * Starts as the no-op EMPTY callback and is reset to it on pause.
     */
    private AtomicReference<IActiveConversationCallback> _activityCallback;

    ActiveConversation(IHPAccountEnvironment environment, IDialogueContext anchor) {
        _dialogueContext = anchor;
        _environment = environment;
        _activityCallback = new AtomicReference<>(ActiveConversationCallback.EMPTY);
        _freeChat = new ControllerDialogueFree(this);
        _gameChat = new ControllerDialogueGame(this);
        _userActivityController = new UserActivityStateController(this);
        _member = new ProfilePropertiesDecorator(environment, anchor.getFriendProfile());
    }

    private IDialogueMember getDialogMember() {
        if(!_member.isValid())
            _member = new ProfilePropertiesDecorator(getEnvironment(), getContext().getFriendProfile());
        return _member;
    }

    @Override
    public IChatRoomNormalModel freeChat() {
        return _freeChat;
    }

    @Override
    public IChatRoomGameModel gameChat() {
        return _gameChat;
    }

    @Override
    public IDialogueContext getContext() {
        return _dialogueContext;
    }

    @Override
    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    @Override
    public boolean isBlocked() {
        return getContext().isIgnored() || getContext().isArchived();
    }

    @Override
    public boolean isSupported() {
        return getContext().isSupported();
    }

    /**
     * Returns null for an empty id or one matching neither controller's chat id; the free chat is
     * checked first.
     */
    private ControllerAbstractDialogue getController(String chatId) {
        if(StringHelper.isEmpty(chatId))
            return null;

        ControllerAbstractDialogue result = null;
        if(chatId.equals(freeChat().getChatId()))
            result = _freeChat;
        else if(chatId.equals(gameChat().getChatId()))
            result = _gameChat;

        return result;
    }

    boolean containsChat(String chatId) {
        return getController(chatId) != null;
    }

    boolean containsUser(String userId) {
        return getContext().containsUser(userId);
    }

    void onReceiveActivity(String chatId, ChatActivityEvent.Reader in) {
        ControllerAbstractDialogue controller = getController(chatId);
        if(controller != null)
            controller.receiveActivity(in);
    }

    void onChatConnectionChanged(int state) {
        getCallback().onChatConnectionChanged(state);
    }

    void onConversationApproveStateChanged() {
        getCallback().onConversationApproveStateChanged();
    }

    /**
     * Ignores users outside this dialogue and the account itself, so only the partner's changes
     * reach the callback. If the cached member has become invalid, a refreshed one is passed.
     */
    void onUpdateProfile(String uid) {
        if(!containsUser(uid))
            return;

        if(StringHelper.equals(uid, getEnvironment().getAccountID()))
            return;

        getCallback().onProfileUpdated(getDialogMember());
    }

    /**
     * A second call while resumed is ignored, so the first callback stays. The flag is set last,
     * after the service and the activity controller have started.
     */
    @Override
    public void onResume(IActiveConversationCallback callback) {
        if(_isResumed)
            return;
        _activityCallback.set(callback);
        ConversationService.resumeChat(this);
        _userActivityController.onStart();
        _isResumed = true;
    }

    /**
     * Not guarded by the flag, so a call while paused still stops the activity controller and
     * calls pauseChat again.
     */
    @Override
    public void onPause() {
        _isResumed = false;
        _userActivityController.onStop();
        ConversationService.pauseChat(this);
        _activityCallback.set(ActiveConversationCallback.EMPTY);
    }

    public boolean isResumed() {
        return _isResumed;
    }

    private IActiveConversationCallback getCallback() {
        return _activityCallback.get();
    }

    UserActivityStateController getUserActivityController() {
        return _userActivityController;
    }

    @Override
    public void moveToIgnore() {
        ConversationService.conversationToBlock(getEnvironment(), getContext().getUserId());
    }

    @Override
    public boolean isOffline() {
        return ContextHelper.getApplication().isOfflineMode(false);
    }

    void onFriendActivityChanged(String friendActivityType) {
        getCallback().onUserActivityUpdated(friendActivityType);
    }

    public void getOnlineStatus(UserOnlineStatusCallback callback) {
        getEnvironment().getActivityStatusManager().getOnlineStatus(getContext().getUserId(), callback);
    }
}
