package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.chat.servers.IChatRoom;

import java.util.Date;

/**
 * A one-friend conversation row. It caches the ongoing state that is loaded for it and reads its
 * flags from the context's local state.
 */
public class SingleUserConversation extends SingleUserConversationBase implements ConversationService.IChatOngoingStateCallback {
    private long _timeStamp;
    private final IChatRoom _activeChat;
    private ChatOngoingState _ongoingState;
    private final Date _lastActivity;

    SingleUserConversation(IConversationContext conversationContext, IPublicProfile friendProfile,
                           IChatRoom activeChat, Date lastActivity, long timestamp) {
        super(conversationContext, friendProfile);
        _timeStamp = timestamp;
        _activeChat = activeChat;
        _lastActivity = lastActivity;
    }

    Date getLastActivity() {
        return _lastActivity;
    }

    @Override
    public int getViewType() {
        // Active entries take 100, or 101 for chat type 4. The others take 12 when archived and 13
        // otherwise.
        if (this.isActive()) {
            return getChatType() != 4
                ? 100
                : 101;
        }
        return isArchived() ?
            12 :
            13;
    }

    public boolean isActive() {
        int state = getContext().getLocalState();
        // Active when the state is exactly 0 or 32, or when its 0x1c bits equal 4. For example, 5
        // gives 4 and counts as active, while 12 gives 12 and does not.
        return getActiveChat() != null && (state == 0 || state == 32 || (state & 0x1c) == 4);
    }

    @Override
    public boolean isArchived() {
        return getActiveChat() != null && (getContext().getLocalState() & 0x10) != 0;
    }

    @Override
    public boolean isIgnored() {
        return getActiveChat() != null && (getContext().getLocalState() & 8) != 0;
    }

    @Override
    protected IChatRoom getActiveChat() {
        return _activeChat;
    }

    @Override
    public long getSortKey() {
        // Sorts by last activity in epoch milliseconds. _lastActivity has to be non-null.
        return _lastActivity.getTime();
    }

    @Override
    public boolean isAllowDelete() {
        return getActiveChat().getData().allowDelete();
    }

    /**
     * Only the searched text is lowercased, so the query has to be lowercase already. Entries
     * without a profile never match.
     */
    public boolean search(String query) {
        IPublicProfile profile = getFriendProfile();
        return profile != null && (getSearchText().toLowerCase().contains(query) ||
            profile.getUserID().toLowerCase().contains(query));
    }

    public String getSearchText() {
        IPublicProfile profile = getFriendProfile();
        return profile != null ?
            profile.getFirstName() :
            "";
    }

    @Override
    public void bindView(IViewChatListEntry vh) {
        super.bindView(vh);
        // Only conversation rows can show ongoing state.
        if (vh.isConversation()) {
            IViewConversationListEntry view = (IViewConversationListEntry) vh;
            // With nothing cached, the row is blanked and a load is started. The result comes back
            // through onLoadingComplete.
            if (_ongoingState == null) {
                view.resetOngoingState();
                ConversationService.loadConversationState(this, this);
            } else {
                applyOngoingState(view, _ongoingState);
            }
        }
    }

    @Override
    public void resetOngoingState() {
        // The next bind starts a fresh load.
        this._ongoingState = null;
    }

    @Override
    public void onLoadingComplete(ChatOngoingState ongoingState) {
        _ongoingState = ongoingState;
        IViewConversationListEntry view = (IViewConversationListEntry) getViewContext().get();
        applyOngoingState(view, ongoingState);
    }

    private void applyOngoingState(IViewConversationListEntry view, ChatOngoingState ongoingState) {
        if (view != null)
            view.applyOngoingState(this, ongoingState);
    }

    IChatRoom getGameChat() {
        return getContext().gameChat();
    }

    @Override
    public void invalidateText() {
        IViewChatListEntry view = getViewContext().get();
        if (view != null)
            view.invalidateText();
    }

    /**
     * Expects another SingleUserConversation. Entries with the same creation stamp count as
     * unchanged.
     */
    @Override
    public boolean areContentsTheSame(IConversationListEntry changePayLoad) {
        return this._timeStamp == ((SingleUserConversation) changePayLoad)._timeStamp;
    }

    @Override
    public int getNewMessagesCount() {
        return getContext().getNewMessagesCount();
    }

    /**
     * Works out the avatar URI ahead of binding. Any failure is logged and swallowed.
     */
    void prepare() {
        try {
            getAvatarUri();
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    /**
     * Updates the cached ongoing state in place with the current profile values, without starting
     * a new load.
     */
    @Override
    public void resetProfileState() {
        ChatOngoingState ongoingState = _ongoingState;
        if (ongoingState != null) {
            ongoingState.LearningLanguages = getLearningLanguages();
            ongoingState.NativeLanguages = getNativeLanguages();
            ongoingState.Nationality = getNationality();
        }
    }
}
