/*
 * Shows feed comments sorted by their moment's creation time, oldest at the top, with a default
 * capacity of 256. addItems inserts a batch into the sorted list and returns the position the
 * callback recorded for that batch. Unlike the feed adapter, it does not turn on stable ids.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.moment.ModelFeedComment;
import com.daltador.alive.ui.view_controller.ViewListItemEmpty;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedCellFactory;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedEntry;

import java.util.Collection;
import java.util.Date;

public class AdapterFeedCommentsV2
        extends AbstractSortedAdapter<IViewFeedEntry<IFeedEntry>, IViewFeedCellFactory, IFeedEntry, AbstractSortedAdapter.ScrollableTopListCallback<IFeedEntry>> {
    private static final int DEFAULT_CAPACITY = 256;

    public AdapterFeedCommentsV2(IViewFeedCellFactory factory) {
        super(IFeedEntry.class, factory, DEFAULT_CAPACITY);
    }

    @Override
    protected ScrollableTopListCallback<IFeedEntry> createCallback(RecyclerView.Adapter adapter) {
        return new ScrollableTopListCallback<IFeedEntry>(adapter) {
            @Override
            public int compare(IFeedEntry o1, IFeedEntry o2) {
                // Both entries are cast to ModelFeedComment, so every item added must be one, and
                // each must have a moment and creation date. Otherwise compare throws. Dates 10:00
                // and 09:00 sort as 09:00 then 10:00.
                Date incomingDate = ((ModelFeedComment)o2).getMoment().getCreationDateTime();
                Date currentDate = ((ModelFeedComment)o1).getMoment().getCreationDateTime();
                return currentDate.compareTo(incomingDate); // oldest on top
            }
        };
    }

    public int addItems(Collection<IFeedEntry> items) {
        ScrollableTopListCallback<IFeedEntry> callback = getListCallback();

        // The reset makes the returned position describe only this batch.
        callback.resetPosition();
        add(items);

        return callback.getPosition();
    }

    @Override
    protected IViewFeedEntry<IFeedEntry> createUnsupportedView(ViewGroup parent) {
        return ViewListItemEmpty.viewPost(parent, R.layout.list_item_empty);
    }
}
