package com.daltador.alive.servers.chat.chat_container;

import java.util.List;

/**
 * Result of one conversation-list load: the flat chat list, the groups and the unread total.
 */
public class ModelConversations extends ModelResultAbstract {

    private List<IConversationListEntry> _chats;
    private GroupConversation _newChats;
    private GroupConversation _trashChats;
    private boolean _hasMore;
    /**
     * Volatile, so a count written by updateMessagesCount is seen by readers on other threads.
     */
    private volatile int _newMessagesCount = 0;
    private GroupConversation _archivedChats;
    private GroupConversation _ignoredChats;

    public ModelConversations() {
    }

    public List<IConversationListEntry> getChats() {
        return _chats;
    }

    public void setChats(List<IConversationListEntry> chats) {
        _chats = chats;
    }

    public IConversationListEntryGroup getNewChats() {
        return _newChats;
    }

    public void setNewChats(GroupConversation newChats) {
        _newChats = newChats;
    }

    public IConversationListEntryGroup getTrashChats() {
        return _trashChats;
    }

    public void setTrashChats(GroupConversation trashChats) {
        _trashChats = trashChats;
    }

    public boolean hasMore() {
        return _hasMore;
    }

    public void setHasMore(boolean hasMore) {
        _hasMore = hasMore;
    }

    public int getNewMessagesCount() {
        return _newMessagesCount;
    }

    public GroupConversation getArchivedChats() {
        return _archivedChats;
    }

    public void setArchivedChats(GroupConversation archivedChats) {
        _archivedChats = archivedChats;
    }

    public GroupConversation getIgnoredChats() {
        return _ignoredChats;
    }

    public void setIgnoredChats(GroupConversation ignoredChats) {
        _ignoredChats = ignoredChats;
    }

    /**
     * Recomputes the unread total from the current chats and caches it. For example, chats with 2,
     * 0 and 5 new messages give 7. With no chat list the total is 0.
     */
    int updateMessagesCount() {
        if (_chats == null) {
            _newMessagesCount = 0;
            return 0;
        }
        int newMessagesCount = 0;
        for (IConversationListEntry chat : _chats)
            newMessagesCount += chat.getNewMessagesCount();
        _newMessagesCount = newMessagesCount;
        return newMessagesCount;
    }
}
