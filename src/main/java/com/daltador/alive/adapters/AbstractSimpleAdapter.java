/*
 * A base RecyclerView adapter that keeps its models in a plain list, builds row controllers
 * through a view factory, and binds models or payloads to them. Changes reach the list in three
 * ways. setItems and the remove methods edit the list and notify directly. mergeItems replaces it
 * wholesale and lets DiffUtil work out the notifications. updateRange and updateByFilter send
 * payloads for rows whose content changed. Subclasses supply the diff identity rule, a fallback
 * view for unknown types, and the onBind and onReset hooks.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.models.IModelBase;
import com.daltador.alive.ui.view_controller.IViewControllerBase;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic over the row controller, its factory and the model; all three must agree on TModel.
 */
public abstract class AbstractSimpleAdapter<TView extends IViewControllerBase<TModel>,
        TViewFactory extends IViewFactoryBase<TView, TModel>,
        TModel extends IModelBase>
        extends RecyclerView.Adapter<AbstractSimpleAdapter.ViewHolder<TView, TModel>>
        implements IAdapterMethods {
    private final TViewFactory _factory;
    private final List<TModel> _items;

    public AbstractSimpleAdapter(TViewFactory factory, int capacity) {
        _factory = factory;
        // The capacity only presizes the backing list; it does not cap the number of items.
        _items = new ArrayList<>(capacity);
    }

    public TViewFactory getFactory() {
        return _factory;
    }

    /**
     * Returns the live backing list, so a caller that changes it must also notify the adapter
     * itself.
     */
    protected List<TModel> getItems() {
        return _items;
    }

    protected final TModel getItem(int position) {
        return _items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the model's entry id; this matters only when a subclass turns stable ids on.
        return _items.get(position).getEntryId();
    }

    @Override
    public int getItemViewType(int position) {
        TModel model = _items.get(position);
        // The factory maps each model to a view type, which comes back to create() in
        // onCreateViewHolder.
        return getFactory().getViewType(model);
    }

    @Override
    public int getItemCount() {
        return _items.size();
    }

    protected abstract TView createUnsupportedView(ViewGroup parent);

    @Override
    public ViewHolder<TView, TModel> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final TViewFactory factory = getFactory();
        // A null from the factory falls back to createUnsupportedView; the ViewHolder needs a
        // non-null controller because it reads getView() from it.
        TView view = factory.create(parent, viewType);
        if (view == null) {
            view = createUnsupportedView(parent);
        }
        return new ViewHolder<>(view);
    }

    /**
     * A hook called after every bind, full or payload-only; it does nothing by default.
     */
    protected void onBind(TView view,
                          TModel model,
                          int position) {

    }

    /**
     * RecyclerView calls the payload overload below because that one is overridden, so this
     * two-argument form is empty and final.
     */
    @Override
    public final void onBindViewHolder(@NonNull ViewHolder<TView, TModel> holder, int position) {

    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder<TView, TModel> holder, int position, @NonNull List<Object> payloads) {
        final TModel model = _items.get(position);
        final TView view = holder._viewController;
        // An empty payload list means a full bind through setModel; otherwise the controller only
        // receives the payloads collected from notifyItemChanged or notifyItemRangeChanged.
        if (payloads.isEmpty()) {
            view.setModel(model);
        } else {
            view.receivePayloads(payloads);
        }
        onBind(view, model, position);
    }

    protected void onReset(TView view) {
    }

    @Override
    public final void onViewDetachedFromWindow(@NonNull ViewHolder<TView, TModel> holder) {
        super.onViewDetachedFromWindow(holder);
        // onReset runs after the framework's own detach handling, each time a row leaves the
        // window.
        onReset(holder._viewController);
    }

    /**
     * Notifies only an insertion of models.size() rows at position 0, with no diff against what
     * was there before.
     */
    public void setItems(List<TModel> models) {
        _items.clear();
        _items.addAll(models);
        notifyItemRangeInserted(0, models.size());
    }

    public void clearItems() {
        // Diffs against an empty list, so DiffUtil reports the removal of every current row.
        mergeItems(new ArrayList<>());
    }

    public void mergeItems(final List<TModel> newModels) {
        mergeItems(newModels, null);
    }

    public void mergeItems(final List<TModel> newModels, ListUpdateCallback listUpdateCallback) {
        mergeItems(newModels, listUpdateCallback, false);
    }

    void replaceItems(final List<TModel> items) {
        this._items.clear();
        this._items.addAll(items);
    }

    public void mergeItems(final List<TModel> newModels, ListUpdateCallback listUpdateCallback, boolean detectMoves) {
        // The callback gets a copy of the old items, so it still sees the previous contents after
        // replaceItems clears and refills _items.
        DiffResultCallback<TModel> modelCallback = getDiffCallback(new ArrayList<>(_items), newModels);
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(modelCallback, detectMoves);
        // The backing list is swapped before dispatch, so when the notifications fire and rows are
        // rebound, positions already refer to the new models.
        this.replaceItems(newModels);
        // With no external callback the adapter is notified directly; an external
        // ListUpdateCallback such as ScrollableTopListCallback then does the notifying and can
        // record positions.
        if (listUpdateCallback == null) {
            result.dispatchUpdatesTo(this);
        } else {
            result.dispatchUpdatesTo(listUpdateCallback);
        }
    }

    public void removeItem(int position) {
        _items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Only the first model with a matching entry id is removed; if nothing matches, the list and
     * notifications are untouched.
     */
    public void removeById(long entryId) {
        final int size = _items.size();
        int index = -1;
        for (int i = 0; i < size; i++) {
            TModel model = _items.get(i);
            if (model.getEntryId() == entryId) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            _items.remove(index);
            final int smallestIndex = index;
            notifyItemRemoved(smallestIndex);
        }
    }

    /**
     * By default, items are the same when their entry ids are equal; subclasses override this to
     * change what counts as the same item.
     */
    protected DiffResultCallback<TModel> getDiffCallback(List<TModel> oldModels, List<TModel> newModels) {
        return new DiffResultCallback<>(oldModels, newModels);
    }

    @Override
    public void updateRange(int firstIndex, int lastIndex, Object payload) {
        // Both indexes are inclusive, and negative or reversed ranges are ignored. Example: (2, 5)
        // notifies 5 - 2 + 1 = 4 rows starting at 2.
        if (firstIndex >= 0 && lastIndex >= 0) {
            if (lastIndex >= firstIndex) {
                notifyItemRangeChanged(firstIndex, lastIndex - firstIndex + 1, payload);
            }
        }
    }

    /**
     * Adapts two model lists to DiffUtil. Because areContentsTheSame is always true, a merge never
     * reports a change for an item kept in both lists, so content updates must go through
     * updateRange or updateByFilter.
     */
    public static class DiffResultCallback<TModel extends IModelBase>
            extends DiffUtil.Callback {
        List<TModel> _oldItems;
        List<TModel> _newItems;

        protected DiffResultCallback(List<TModel> oldModels, List<TModel> newModels) {
            _oldItems = oldModels;
            _newItems = newModels;
        }

        @Override
        public int getOldListSize() {
            return _oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return _newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return _oldItems.get(oldItemPosition).getEntryId() == _newItems.get(newItemPosition).getEntryId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return true;
        }

    }

    abstract static class FilterBase<TModel> {

        /**
         * Returns true when the model was changed and its row needs a payload notification.
         */
        abstract boolean update(TModel model);

    }

    /**
     * Visits every item and sends one notification for each row the filter reports as updated.
     */
    void updateByFilter(FilterBase<TModel> filter, Object payload) {
        final int count = _items.size();
        for (int i = 0; i < count; i++) {
            TModel model = _items.get(i);
            if (filter.update(model)) {
                notifyItemChanged(i, payload);
            }
        }
    }

    /**
     * Scans from the end for the last model of the given view type and returns null if none
     * matches; the unchecked cast means the caller must choose a V that fits that type.
     */
    public <V extends TModel> V lastOrDefault(int viewType) {
        final List<TModel> models = getItems();
        final int count = models.size();
        for (int i = count - 1; i >= 0; i--) {
            final TModel model = models.get(i);
            int _viewType = model.getViewType();
            if (_viewType == viewType) {
                return (V) model;
            }
        }
        return null;
    }

    /**
     * The same search from the front, returning the first match.
     */
    public <V extends TModel> V firstOrDefault(int viewType) {
        final List<TModel> models = getItems();
        for (TModel model : models) {
            final int _viewType = model.getViewType();
            if (_viewType == viewType) {
                return (V) model;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <V extends TModel> V firstOrDefault(long entryId) {
        final int count = getItemCount();
        for (int i = 0; i < count; i++) {
            final TModel model = getItem(i);
            if (model.getEntryId() == entryId) {
                return (V) model;
            }
        }
        return null;
    }

    /**
     * A ListUpdateCallback that forwards removals, moves and changes to an adapter and keeps a
     * position, starting at -1, for subclasses to track.
     */
    private abstract static class ScrollableListCallback implements ListUpdateCallback {
        protected int _position = -1;
        protected final RecyclerView.Adapter _adapter;

        ScrollableListCallback(RecyclerView.Adapter adapter) {
            _adapter = adapter;
        }

        public int getPosition() {
            return _position;
        }

        @Override
        public void onRemoved(int position, int count) {
            _adapter.notifyItemRangeRemoved(position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            _adapter.notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            _adapter.notifyItemRangeChanged(position, count, payload);
        }
    }

    protected static class ScrollableTopListCallback extends ScrollableListCallback {

        private final boolean _withMove;

        ScrollableTopListCallback(RecyclerView.Adapter adapter) {
            this(adapter, false);
        }

        ScrollableTopListCallback(RecyclerView.Adapter adapter, boolean withMove) {
            super(adapter);
            _withMove = withMove;
        }

        @Override
        public void onInserted(int position, int count) {
            updatePosition(position);
            _adapter.notifyItemRangeInserted(position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            // Moves are tracked only when withMove is true; then the destination position counts
            // too.
            if (_withMove) {
                updatePosition(toPosition);
            }
            _adapter.notifyItemMoved(fromPosition, toPosition);
        }

        private void updatePosition(int position) {
            // Keeps the smallest position seen, with -1 meaning nothing recorded yet. Example:
            // inserts at 5, then 2, then 7 leave _position at 2.
            if (_position == -1 || _position > position) {
                _position = position;
            }
        }
    }

    static class ViewHolder<TView extends IViewControllerBase<TModel>,
            TModel extends IModelBase>
            extends RecyclerView.ViewHolder {

        /**
         * The controller is kept beside its view so that binding and reset can reach it directly.
         */
        TView _viewController;

        ViewHolder(TView viewController) {
            super(viewController.getView());
            _viewController = viewController;
        }
    }
}
