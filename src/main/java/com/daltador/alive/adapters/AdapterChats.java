/*
 * Fills a queued list adapter with conversation list entries, using stable ids and diffing that
 * asks each entry whether its content changed. putItems passes a page of entries and a comparator
 * callback to the base class, merging directly when no handler is set and going through update
 * otherwise. updateProfilesByFilter resets the profile state of conversations whose friend user ID
 * is in a given set and refreshes them with the PAYLOAD_PROFILE token. Entries without a supported
 * view get an empty list item.
 */
package com.daltador.alive.adapters;

import android.os.Handler;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntry;
import com.daltador.alive.servers.chat.chat_container.IConversationModel;
import com.daltador.alive.servers.chat.chat_container.IViewChatListEntry;
import com.daltador.alive.ui.view_controller.ViewListItemEmpty;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryConversationsList;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdapterChats extends BaseQueuedAdapter<IViewChatListEntry, IViewFactoryConversationsList, IConversationListEntry> {
    /**
     * The payload tokens are bare objects that carry no data and equal only themselves.
     */
    public final static Object PAYLOAD_PROFILE = new Object();
    public final static Object PAYLOAD_CONVERSATION_BADGE = new Object();

    public AdapterChats(Handler handler, IViewFactoryConversationsList factory) {
        super(handler, factory, 1024);
        // RecyclerView only allows setHasStableIds before an observer is registered, so the call
        // sits in the constructor.
        setHasStableIds(true);
    }

    /**
     * This overload passes no position callback.
     */
    public void putItems(List<IConversationListEntry> entries, boolean hasMore) {
        putItems(entries, hasMore, null);
    }

    public void putItems(List<IConversationListEntry> entries, boolean hasMore, final IPositionCallback callback) {
        // hasMore is inverted, so the comparator and the merge receive true when no further page
        // exists.
        ScrollableTopListCallbackAsync comparator = new ScrollableTopListCallbackAsync(this, !hasMore, callback);

        // Without a handler, mergeItems is called directly; with one, update is called instead.
        if (getHandler() == null) {
            mergeItems(entries, comparator, !hasMore);
        } else {
            update(entries, comparator, !hasMore);
        }
    }

    private static class ConversationsResultCallback extends DiffResultCallback<IConversationListEntry> {

        ConversationsResultCallback(final List<IConversationListEntry> oldEntries, final List<IConversationListEntry> newEntries) {
            super(oldEntries, newEntries);
        }

        /**
         * Only content equality is defined here. Whether two positions hold the same item is left
         * to the base DiffResultCallback.
         */
        @Override
        public boolean areContentsTheSame(int oldPos, int newPos) {
            IConversationListEntry e1 = _oldItems.get(oldPos);
            IConversationListEntry e2 = _newItems.get(newPos);
            return e1.areContentsTheSame(e2);
        }
    }

    @Override
    protected DiffResultCallback<IConversationListEntry> getDiffCallback(List<IConversationListEntry> items1, List<IConversationListEntry> items2) {
        return new ConversationsResultCallback(items1, items2);
    }

    public void updateProfilesByFilter(Collection<String> userIDs) {
        // A null or empty collection returns at once, so no filter pass runs.
        if (userIDs != null && !userIDs.isEmpty()) {
            updateByFilter(new FilterUser(userIDs), PAYLOAD_PROFILE);
        }
    }

    private static class FilterUser extends FilterBase<IConversationListEntry> {
        private Set<String> _filter;

        FilterUser(final Collection<String> filter) {
            // The IDs are copied into a HashSet, so each entry check is a hash lookup and
            // duplicate IDs collapse into one.
            _filter = new HashSet<>(filter);
        }

        @Override
        boolean update(final IConversationListEntry item) {
            boolean updateRequired = false;
            // Non-conversation entries are never updated. A conversation matches on its friend
            // profile's user ID; on a match its profile state is reset and true is returned, so
            // the entry is refreshed with the profile payload.
            if (item.isConversation()) {
                IConversationModel conversation = (IConversationModel) item;
                String userID = conversation.getFriendProfile().getUserID();
                if (_filter.contains(userID)) {
                    conversation.resetProfileState();
                    updateRequired = true;
                }
            }
            return updateRequired;
        }
    }


    /**
     * This row is used for entries with no supported view: an empty item inflated from
     * list_item_empty.
     */
    @Override
    protected IViewChatListEntry createUnsupportedView(final ViewGroup parent) {
        return ViewListItemEmpty.viewConversation(parent, R.layout.list_item_empty);
    }
}
