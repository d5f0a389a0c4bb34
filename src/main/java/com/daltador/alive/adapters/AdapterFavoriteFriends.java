/*
 * Holds find-pal models for a favorite friends list on a BaseQueuedAdapter with capacity 1024 and
 * stable ids. putItems wraps each page in a ScrollableTopListCallbackAsync. It merges directly
 * when there is no working handler and goes through update otherwise. updateProfilesByFilter asks
 * the base class to rebind, with PAYLOAD_PROFILE, the proxy profiles whose user id is in a given
 * set. Diffs take content equality from each model's own areContentsTheSame.
 */
package com.daltador.alive.adapters;

import android.os.Handler;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.models.ModelFindProfile;
import com.daltador.alive.servers.chat.chat_container.IFindPalModel;
import com.daltador.alive.ui.view_controller.ViewListItemEmpty;
import com.daltador.alive.ui.view_controller.view_factories.IViewFindPalEntry;
import com.daltador.alive.ui.view_controller.view_factories.IViewFindPallFactory;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdapterFavoriteFriends extends
        BaseQueuedAdapter<IViewFindPalEntry, IViewFindPallFactory, IFindPalModel> {
    /**
     * This marker is compared by identity and tags the partial rebinds issued by
     * updateProfilesByFilter.
     */
    public static final Object PAYLOAD_PROFILE = new Object();

    public AdapterFavoriteFriends(Handler workingHandler, IViewFindPallFactory factory) {
        // 1024 is the initial capacity handed to the base adapter.
        super(workingHandler, factory, 1024);
        setHasStableIds(true);
    }

    public void putItems(List<IFindPalModel> list, boolean hasMore) {
        putItems(list, hasMore, null);
    }

    /**
     * The inverse of hasMore goes both to the callback and to the merge or update call. The public
     * overload passes a null position callback.
     */
    private void putItems(List<IFindPalModel> list, boolean hasMore, BaseQueuedAdapter.IPositionCallback positionCallback) {
        BaseQueuedAdapter.ScrollableTopListCallbackAsync callback =
                new BaseQueuedAdapter.ScrollableTopListCallbackAsync(this, !hasMore, positionCallback);

        // With no working handler the merge is applied directly; otherwise update is used.
        if (getHandler() == null) {
            mergeItems(list, callback, !hasMore);
        } else {
            update(list, callback, !hasMore);
        }
    }

    public void updateProfilesByFilter(Collection<String> filter) {
        // A null or empty filter returns at once, skipping a pass over the items.
        if (filter != null && !filter.isEmpty()) {
            updateByFilter(new FilterUser(filter), PAYLOAD_PROFILE);
        }
    }

    @Override
    protected AbstractSimpleAdapter.DiffResultCallback<IFindPalModel> getDiffCallback(List<IFindPalModel> oldItems,
                                                                List<IFindPalModel> newItems) {
        return new ConversationsResultCallback(oldItems, newItems);
    }

    @Override
    protected IViewFindPalEntry createUnsupportedView(ViewGroup parent) {
        return ViewListItemEmpty.viewFindPal(parent, R.layout.list_item_empty);
    }

    private static class ConversationsResultCallback
            extends AbstractSimpleAdapter.DiffResultCallback<IFindPalModel> {
        ConversationsResultCallback(List<IFindPalModel> oldItems, List<IFindPalModel> newItems) {
            super(oldItems, newItems);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Content equality comes from the old model's areContentsTheSame; item identity is
            // left to the base callback.
            return _oldItems.get(oldItemPosition).areContentsTheSame(_newItems.get(newItemPosition));
        }
    }

    public static class FilterUser extends AbstractSimpleAdapter.FilterBase<IFindPalModel> {
        private Set<String> _filter;

        FilterUser(Collection<String> filter) {
            // Copied into a HashSet for constant-time lookups. Duplicate ids collapse, and later
            // changes to the caller's collection do not reach the filter.
            _filter = new HashSet<>(filter);
        }

        @Override
        public boolean update(IFindPalModel item) {
            // The && short-circuits, so the cast to ModelFindProfile runs only for items whose
            // isProxyProfile() returns true.
            return item.isProxyProfile() && _filter.contains(((ModelFindProfile) item).getUserId());
        }
    }
}
