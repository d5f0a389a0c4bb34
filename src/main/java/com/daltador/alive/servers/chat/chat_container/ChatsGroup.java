/*
 * Groups a friend's chats and turns them into a single conversation for that friend.
 * toConversation picks the common-type chat with the latest activity, wraps it in a
 * SingleUserConversation and prepares it. It caches the result until reset clears the cache.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.chat.servers.ChatType;
import com.daltador.chat.servers.IChatRoom;

import java.util.Date;
import java.util.List;

public class ChatsGroup extends ConversationContainerBase {
    private static final int TOTAL_CHATS_COUNT = 3;
    /**
     * Cached result of toConversation; volatile, so a value written by one thread is visible to
     * others.
     */
    private volatile SingleUserConversation _lastConversation;
    private long _timeStamp;
    private int _newMessagesCount = 0;


    ChatsGroup(final IHPAccountEnvironment accountEnvironment, final IPublicProfile friendProfile) {
        super(accountEnvironment, friendProfile);
    }

    @Override
    protected void onChanged() {

    }

    boolean updateBadges() {
        return false;
    }

    @Override
    void reset() {
        super.reset();
        _lastConversation = null;
        // Each reset takes a fresh nanoTime stamp and hands it to the next conversation built, so
        // conversations from different resets carry different stamps.
        _timeStamp = System.nanoTime();

    }


    SingleUserConversation toConversation() {
        if (_lastConversation != null)
            return _lastConversation;

        getFriendProfile().getId();
        List<IChatRoom> chats = toChatsList();

        // pick the common chat with the latest activity
        IChatRoom maxChat = null;
        Date maxDate = null;
        for (IChatRoom chat : chats) {
            if (ChatType.isCommonChat(chat.getType())) {
                Date activity = getLastActivity(chat);
                // The strict before test keeps the first chat found among chats with equal
                // activity dates.
                if (maxDate == null || maxDate.before(activity)) {
                    maxChat = chat;
                    maxDate = activity;
                }
            }
        }

        // With no common chat the result is null and nothing is cached, so the next call scans
        // again.
        if (maxChat == null)
            return null;

        SingleUserConversation lastConversation = new SingleUserConversation(this,
                getFriendProfile(), maxChat, maxDate, _timeStamp);

        lastConversation.prepare();

        return _lastConversation = lastConversation;
    }


    @Override
    public int getNewMessagesCount() {
        return _newMessagesCount;
    }

}
