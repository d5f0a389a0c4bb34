/*
 * Groups several conversations into one entry of the conversation list, with a view type fixed by
 * each subclass. addConversation keeps the group's sort key at the largest key among its members.
 * Subclasses supply the image, header and entry id.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class GroupConversation<T extends IConversationModel> implements IConversationListEntryGroup {

    /**
     * Starts at 0 and only grows, so a group whose members all have negative keys keeps 0. Sorting
     * the members does not change it.
     */
    private long _sortKey;
    private final ArrayList<T> _conversations = new ArrayList<>();
    private final IHPAccountEnvironment _environment;
    private final int _viewType;

    GroupConversation(IHPAccountEnvironment environment, int viewType) {
        _environment = environment;
        _viewType = viewType;
    }

    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    public void addConversation(T conversation) {
        long sorkKey = conversation.getSortKey();
        if (_sortKey < sorkKey)
            _sortKey = sorkKey;
        _conversations.add(conversation);
    }

    /**
     * Counts conversations that have any new messages, not the messages themselves; members with
     * 4, 0 and 2 new messages give 2.
     */
    @Override
    public int getNewMessagesCount() {
        int count = 0;
        for (T conversation : _conversations) {
            count += conversation.getNewMessagesCount() > 0 ? 1 : 0;
        }
        return count;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean isConversation() {
        return false;
    }

    @Override
    public int size() {
        return _conversations.size();
    }

    /**
     * Returns the internal list itself, so changes made through it change the group.
     */
    @Override
    public List<T> getItems() {
        return _conversations;
    }

    @Override
    public long getSortKey() {
        return _sortKey;
    }

    @Override
    public int getViewType() {
        return _viewType;
    }

    public void sort(Comparator<? super T> comparator) {
        Collections.sort(_conversations, comparator);
    }

    @Override
    public IConversationModel get(int position) {
        return _conversations.get(position);
    }

    /**
     * Compares members pairwise in their current order, so the same members in a different order
     * count as different. Any exception, such as item not being a GroupConversation, is logged and
     * treated as a difference.
     */
    @Override
    public boolean areContentsTheSame(IConversationListEntry item) {
        try {
            ArrayList<IConversationModel> objects = ((GroupConversation) item)._conversations;
            if (objects.size() != _conversations.size())
                return false;
            for (int i = 0; i < _conversations.size(); i++) {
                if (!_conversations.get(i).areContentsTheSame(objects.get(i))) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return false;
    }

    public abstract void bindView(IViewChatListEntry view);

    public abstract String getHeader();

    public abstract long getEntryId();

    /**
     * Does nothing at this level.
     */
    public void compareAndResetView(IViewChatListEntry entryViewHolder) {
    }

    /**
     * Returns true at the first member whose friend profile's user id equals profileId.
     */
    public boolean containsUser(String profileId) {
        for (T conversation : _conversations) {
            if (conversation.getFriendProfile().getUserID().equals(profileId)) {
                return true;
            }
        }
        return false;
    }
}
