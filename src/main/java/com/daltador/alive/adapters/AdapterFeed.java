/*
 * Keeps feed entries sorted by sort key, highest first, through a ScrollableTopListCallback and
 * uses stable ids. addItems either replaces the list or appends a page. A progress model built
 * with 1 is added while more pages remain and removed on the last page. addItems returns the
 * position the callback recorded. View controllers are reset through the base class and then by
 * themselves.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.ModelProgressBase;
import com.daltador.alive.ui.view_controller.ViewListItemEmpty;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedCellFactory;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedEntry;

import java.util.List;

public class AdapterFeed extends
        AbstractSortedAdapter<IViewFeedEntry<IFeedEntry>, IViewFeedCellFactory, IFeedEntry,
                AbstractSortedAdapter.ScrollableTopListCallback<IFeedEntry>> {
    private static final int DEFAULT_CAPACITY = 1024;

    public AdapterFeed(IViewFeedCellFactory factory) {
        super(IFeedEntry.class, factory, DEFAULT_CAPACITY);
        setHasStableIds(true);
    }

    public int addItems(boolean clearOldData, List<IFeedEntry> list, boolean hasMore) {
        ScrollableTopListCallback<IFeedEntry> listCallback = getListCallback();
        // Resetting first makes the returned position reflect only this call.
        listCallback.resetPosition();

        if (list != null) {
            // An empty adapter is treated as a first page even when clearOldData is false. A null
            // list changes nothing, and the call returns the freshly reset position.
            if (clearOldData || getItemCount() == 0) {
                addTop(list, hasMore);
            } else {
                addBottom(list, hasMore);
            }
        }

        return listCallback.getPosition();
    }

    public void removeById(long id) {
        // Null when no entry has this id, so an unknown id does nothing.
        IFeedEntry entry = firstOrDefault(id);

        if (entry != null) {
            remove(entry);
        }
    }

    @Override
    protected ScrollableTopListCallback<IFeedEntry> createCallback(RecyclerView.Adapter adapter) {
        return new ScrollableTopListCallback<IFeedEntry>(adapter) {
            @Override
            public int compare(IFeedEntry o1, IFeedEntry o2) {
                // Comparing o2 to o1 reverses the order: keys 5 and 9 sort as 9 then 5.
                // Long.compare avoids the overflow a subtraction could hit.
                return Long.compare(o2.getSortKey(), o1.getSortKey());
            }
        };
    }

    @Override
    protected void onReset(IViewFeedEntry<IFeedEntry> viewController) {
        // Base cleanup runs before the controller's own reset.
        super.onReset(viewController);

        viewController.onReset();
    }

    @Override
    protected IViewFeedEntry<IFeedEntry> createUnsupportedView(ViewGroup parent) {
        return ViewListItemEmpty.viewPost(parent, R.layout.list_item_empty);
    }

    // Replaces the content; a progress item is appended when more pages follow.
    private void addTop(List<IFeedEntry> list, boolean hasMore) {
        if (!list.isEmpty()) {
            if (hasMore) {
                // This appends to the caller's list, so that list must be mutable.
                list.add(new ModelProgressBase(1));
            }

            set(list);
        }
    }

    // Appends a page; drops the trailing progress item once nothing more follows.
    private void addBottom(List<IFeedEntry> list, boolean hasMore) {
        if (!hasMore) {
            // Looks up the last item with the same number the progress model is built with.
            remove(lastOrDefault(1));
        }

        add(list);
    }
}
