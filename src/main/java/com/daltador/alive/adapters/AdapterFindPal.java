/*
 * Paged find-pal list whose last row is a progress model built with 1, capacity 500. clearItems
 * leaves only that progress row. addItems inserts each page before it, keeps it while more pages
 * follow and drops it on an empty page or when hasMore is false. Merges go through a
 * ScrollableTopListCallback whose position addItems returns.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.models.ModelProgressBase;
import com.daltador.alive.servers.chat.chat_container.IFindPalModel;
import com.daltador.alive.ui.view_controller.ViewListItemEmpty;
import com.daltador.alive.ui.view_controller.view_factories.IViewFindPalEntry;
import com.daltador.alive.ui.view_controller.view_factories.IViewFindPallFactory;

import java.util.ArrayList;
import java.util.List;

public class AdapterFindPal extends AbstractSimpleAdapter<IViewFindPalEntry, IViewFindPallFactory, IFindPalModel> {
    private static final int DEFAULT_CAPACITY = 500;
    private AbstractSimpleAdapter.ScrollableTopListCallback _listCallback =
            new AbstractSimpleAdapter.ScrollableTopListCallback(this);

    public AdapterFindPal(IViewFindPallFactory factory) {
        super(factory, DEFAULT_CAPACITY);
    }

    public int addItems(List<IFindPalModel> list, boolean hasMore) {
        int position = -1;
        // The last row is taken to be the progress item. With 21 rows (20 entries plus progress),
        // progressIndex is 20, so subList keeps the 20 entries and leaves the progress row out.
        int progressIndex = getItemCount() - 1;

        // An empty page means the end. The progress row is removed only if the last row really has
        // view type 1.
        if (list.isEmpty()) {
            if (progressIndex >= 0 && getItem(progressIndex).getViewType() == 1) {
                removeItem(progressIndex);
            }
        } else {
            List<IFindPalModel> items = getItems();
            List<IFindPalModel> old = new ArrayList<>(items.subList(0, progressIndex));

            old.addAll(list);

            if (hasMore) {
                // The existing progress row is reused rather than rebuilt.
                old.add(items.get(progressIndex));
            }

            mergeItems(old, _listCallback);

            position = _listCallback.getPosition();
        }

        // -1 when the page was empty and nothing was merged.
        return position;
    }

    @Override
    public void clearItems() {
        super.clearItems();

        // Restoring the progress row keeps the invariant that addItems relies on: the list always
        // ends with it after a clear.
        mergeItems(getProgressItem());
    }

    @Override
    protected IViewFindPalEntry createUnsupportedView(ViewGroup parent) {
        return ViewListItemEmpty.viewFindPal(parent, R.layout.list_item_empty);
    }

    private List<IFindPalModel> getProgressItem() {
        return Functions.toArrayList(new ModelProgressBase(1), 1);
    }
}
