/*
 * Base for chat dialogue adapters built on AbstractSortedAdapter. Its callback orders items by
 * date, matches them by UUID and reports every matched item as changed. Subclasses share its
 * lookup helpers: update by identity, bounds-checked access and a snapshot of all items.
 * Unsupported item types fall back to an empty list view.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.ui.view_controller.IViewControllerBase;
import com.daltador.alive.ui.view_controller.ViewListItemEmpty;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryChatItem;

import java.util.ArrayList;
import java.util.List;

public abstract class AdapterDialogueAbstract
        extends AbstractSortedAdapter<IViewControllerBase<IChatItem>, IViewFactoryChatItem, IChatItem,
        AbstractSortedAdapter.ScrollableTopListCallback<IChatItem>>
        implements IAdapterDialogue {

    AdapterDialogueAbstract(IViewFactoryChatItem factory) {
        super(IChatItem.class, factory, 512);
        // Stable ids are off, which matches getItemId returning -1 for every position.
        setHasStableIds(false);
    }

    @Override
    protected AbstractSortedAdapter.ScrollableTopListCallback<IChatItem> createCallback(RecyclerView.Adapter adapter) {
        return new AbstractSortedAdapter.ScrollableTopListCallback<IChatItem>(adapter) {

            @Override
            public int compare(IChatItem o1, IChatItem o2) {
                // Dates sort ascending, so position 0 holds the oldest item and the last position
                // holds the newest.
                return o1.getDate().compareTo(o2.getDate());
            }

            @Override
            public boolean areItemsTheSame(IChatItem item1, IChatItem item2) {
                return StringHelper.equals(item1.getUUID(), item2.getUUID());
            }

            @Override
            public boolean areContentsTheSame(IChatItem oldItem, IChatItem newItem) {
                // This always returns false, so any re-add or update of an item with the same UUID
                // rebinds its row in full; the payload is null.
                return false;
            }

            @Override
            public Object getChangePayload(IChatItem item1, IChatItem item2) {
                return null;
            }
        };
    }

    @Override
    public void updateItem(IChatItem item) {
        // A negative index means the item is not present; absent items are ignored rather than
        // inserted.
        int index = indexOf(item);
        if (index >= 0) {
            updateItemAt(index, item);
        }
    }

    @Override
    public List<IChatItem> getAll() {
        ArrayList<IChatItem> result = new ArrayList<>();
        // The result is a new list, so changing it does not touch the adapter.
        this.forEach(result::add);
        return result;
    }

    public int getLastPosition() {
        // Five items give 4. An empty adapter gives 0, the same as a single-item adapter.
        int lastPosition = getItemCount();
        if (lastPosition > 0) {
            lastPosition--;
        } else {
            lastPosition = 0;
        }
        return lastPosition;
    }

    @Override
    public IChatItem tryGetItem(int position) {
        // Out-of-range positions return null instead of throwing, which lets callers probe
        // neighbours at index - 1 or index + 1 safely.
        if (getItemCount() > position && position >= 0) {
            return getItem(position);
        } else {
            return null;
        }
    }

    @Override
    protected IViewControllerBase<IChatItem> createUnsupportedView(ViewGroup parent) {
        // Used when the view factory has no view for an item's type.
        return ViewListItemEmpty.viewMessage(parent, R.layout.list_item_empty);
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }
}
