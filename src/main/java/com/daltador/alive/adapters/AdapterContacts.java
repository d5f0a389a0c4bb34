/*
 * Keeps conversation list entries in a sorted RecyclerView adapter, highest sort key first. Row
 * views come from ViewFactoryReceivers, and unsupported entries get an empty-row view. addItems
 * inserts a batch and returns the position the list callback recorded while inserting it.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.servers.chat.chat_container.IConversationListEntry;
import com.daltador.alive.servers.chat.chat_container.IViewConversationListEntry;
import com.daltador.alive.ui.view_controller.ViewListItemEmpty;
import com.daltador.alive.wallet.transfer.ViewFactoryReceivers;

import java.util.List;

public class AdapterContacts extends AbstractSortedAdapter<IViewConversationListEntry, ViewFactoryReceivers, IConversationListEntry, AbstractSortedAdapter.ScrollableTopListCallback<IConversationListEntry>> {
    /**
     * Passed as the third argument to the base constructor.
     */
    private static final int DEFAULT_CAPACITY = 100;

    public AdapterContacts(ViewFactoryReceivers factory) {
        super(IConversationListEntry.class, factory, DEFAULT_CAPACITY);
        setHasStableIds(true);
    }

    @Override
    protected ScrollableTopListCallback<IConversationListEntry> createCallback(RecyclerView.Adapter adapter) {
        return new AbstractSortedAdapter.ScrollableTopListCallback<IConversationListEntry>(adapter) {
            @Override
            public int compare(IConversationListEntry m1, IConversationListEntry m2) {
                // The arguments are swapped for descending order: keys 5 and 9 give
                // Long.compare(9, 5) = 1, so the entry with 9 sorts first.
                return Long.compare( m2.getSortKey(), m1.getSortKey() );
            }
        };
    }

    @Override
    protected IViewConversationListEntry createUnsupportedView(ViewGroup parent) {
        return ViewListItemEmpty.viewContacts(parent, R.layout.list_item_empty);
    }

    public int addItems(List<IConversationListEntry> items) {
        ScrollableTopListCallback<IConversationListEntry> callback = getListCallback();
        // The callback's position is reset before the batch so the returned value comes from this
        // call; a null list adds nothing and returns the position as it stands right after the
        // reset.
        callback.resetPosition();
        if(items != null) {
            add(items);
        }
        return callback.getPosition();
    }
}
