package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.servers.web.processors.pieces.IProcessorPieces;
import com.daltador.chat.polling_api.SingleUserApproveGroup;
import com.daltador.chat.servers.ChatType;
import com.daltador.chat.servers.IChatRoom;

import java.util.Date;
import java.util.List;

/**
 * All chats with one friend: builds the list entry, the dialogue context and the approve group for
 * them, and keeps the friend's count of new messages.
 */
public class ConversationContainer extends ConversationContainerBase {
    private volatile SingleUserConversation _lastConversation;
    private volatile long _timeStamp = System.nanoTime();
    private volatile int _newMessagesCount = 0;

    ConversationContainer(final IHPAccountEnvironment accountEnvironment, final IPublicProfile friendProfile) {
        super(accountEnvironment, friendProfile);
    }

    @Override
    protected void onChanged() {
        updateBadges();
    }

    @Override
    void reset() {
        super.reset();
        _lastConversation = null;
        _timeStamp = System.nanoTime();
    }

    /**
     * Returns the cached conversation if there is one. Otherwise it builds one from the common or
     * game chat with the latest activity, or returns null when there is none.
     */
    SingleUserConversation toConversation() {
        SingleUserConversation conversation = _lastConversation;
        if (conversation != null)
            return conversation;

        IChatRoom maxChat = null;
        Date maxDate = null;
        for (IChatRoom chat : toChatsList()) {
            int type = chat.getType();
            if (ChatType.isCommonChat(type) || type == ChatType.GAME) {
                Date activity = getLastActivity(chat);
                if (maxDate == null || maxDate.before(activity)) {
                    maxChat = chat;
                    maxDate = activity;
                }
            }
        }

        if (maxChat == null)
            return null;

        conversation = new SingleUserConversation(this, getFriendProfile(), maxChat, maxDate, _timeStamp);
        conversation.prepare();

        return _lastConversation = conversation;
    }

    SingleUserDialog toDialog() {
        return new SingleUserDialog(this, getFriendProfile());
    }

    SingleUserApproveGroup toApproveGroup() {
        return new SingleUserApproveGroup(getFriendProfile().getUserID(), toChatsList());
    }

    /**
     * Counts the new-message pieces over all chats with the friend.
     *
     * @return true when the count changed
     */
    boolean updateBadges() {
        IProcessorPieces pieces = getEnvironment().getProcessors().pieces();
        int count = 0;
        for (IChatRoom chat : toChatsList()) {
            count += pieces.getChatPiecesCount(chat.getChatId());
        }
        if (count == _newMessagesCount)
            return false;
        _newMessagesCount = count;
        return true;
    }

    /**
     * Drops the pieces of all chats with the friend, so their messages no longer count as new.
     */
    void resetBadges() {
        List<IChatRoom> chats = toChatsList();
        getEnvironment().getProcessors().pieces().resetChatPieces(chats);
        updateBadges();
    }

    @Override
    public int getNewMessagesCount() {
        return _newMessagesCount;
    }
}
