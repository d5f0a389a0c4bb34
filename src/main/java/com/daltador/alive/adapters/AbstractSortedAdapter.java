/*
 * A base RecyclerView adapter backed by a SortedList, so item order comes from the list callback
 * that subclasses create rather than from insertion order. The constructor asks createCallback for
 * that callback, hands it to the SortedList, and turns stable ids on using entry ids. From then
 * on, the callback turns each add, remove or update on the list into adapter notifications. Row
 * creation and binding follow the same factory, payload and onBind/onReset pattern as the
 * plain-list adapter. The nested scroll callbacks identify items by entry id and can record the
 * top-most inserted position.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.ui.view_controller.IViewControllerBase;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryBase;

import java.util.Collection;
import java.util.List;

public abstract class AbstractSortedAdapter<TView extends IViewControllerBase<TModel>,
        TViewFactory extends IViewFactoryBase<TView, TModel>,
        TModel extends IModelBase,
        TListCallback extends SortedListAdapterCallback<TModel>>
        extends RecyclerView.Adapter<AbstractSortedAdapter.ViewHolder<TView, TModel>>
        implements IAdapterMethods {

    private final TViewFactory _factory;
    private final TListCallback _listCallback;
    private final SortedList<TModel> _items;

    /**
     * The model class is what SortedList needs to create its backing array.
     */
    AbstractSortedAdapter(Class<TModel> methodWrapperClass,
                          TViewFactory factory,
                          int capacity) {
        _factory = factory;
        // createCallback runs during this constructor, before subclass constructor bodies and
        // field initializers, so it must not depend on subclass fields.
        _listCallback = createCallback(this);
        _items = new SortedList<>(methodWrapperClass,
                _listCallback,
                capacity);
        // Stable ids rely on getItemId returning each model's entry id, so entry ids must be
        // unique per row.
        this.setHasStableIds(true);
    }

    public TListCallback getListCallback() {
        return _listCallback;
    }

    public TViewFactory getFactory() {
        return _factory;
    }

    protected final TModel getItem(int position) {
        return _items.get(position);
    }

    final void forEach(Functions.IAction1<TModel> action) {
        // Reads getItemCount on every pass, so the loop follows the current size of the list.
        for (int i = 0; i < this.getItemCount(); i++) {
            final TModel model = this.getItem(i);
            action.run(model);
        }
    }

    protected abstract TListCallback createCallback(final RecyclerView.Adapter adapter);

    @Override
    public long getItemId(int position) {
        return _items.get(position).getEntryId();
    }

    @Override
    public int getItemViewType(int position) {
        TModel model = _items.get(position);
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
        TView view = factory.create(parent, viewType);
        if (view == null) {
            view = createUnsupportedView(parent);
        }
        return new ViewHolder<>(view);
    }

    protected void onBind(TView view,
                          TModel model,
                          int position) {

    }

    /**
     * RecyclerView calls the payload overload because it is overridden, so this one stays empty.
     */
    @Override
    public final void onBindViewHolder(@NonNull ViewHolder<TView, TModel> holder, int position) {

    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder<TView, TModel> holder, int position, @NonNull List<Object> payloads) {
        final TModel model = getItem(position);
        final TView view = holder._viewController;
        // No payloads means a full setModel; otherwise the controller only receives the payloads.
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
        // onReset runs each time a row is detached, after the framework's own handling.
        onReset(holder._viewController);
    }

    public void add(Collection<TModel> models) {
        // Batching makes the SortedList hold back notifications until endBatchedUpdates instead of
        // sending one per model.
        _items.beginBatchedUpdates();
        _items.addAll(models);
        _items.endBatchedUpdates();
    }

    void add(TModel model) {
        // A single add notifies at once through the list callback.
        _items.add(model);
    }

    public void set(Collection<TModel> models) {
        _items.beginBatchedUpdates();
        // Clearing and refilling inside one batch sends the removal and insertion notifications
        // together when the batch ends.
        _items.clear();
        _items.addAll(models);
        _items.endBatchedUpdates();
    }

    public void remove(TModel model) {
        // Removing by model relies on the callback's ordering and identity to find it.
        _items.remove(model);
    }

    public void removeItemAt(int index) {
        _items.removeItemAt(index);
    }

    public void updateItemAt(int index, TModel model) {
        // updateItemAt can move the item when the callback's ordering places the new model
        // elsewhere.
        _items.updateItemAt(index, model);
    }

    @Override
    public void updateRange(int left, int right, Object payload) {
        // The bounds are inclusive; negative values or left > right do nothing. Example: (0, 0)
        // refreshes one row.
        if (left >= 0 && right >= 0 && left <= right) {
            notifyItemRangeChanged(left, right - left + 1, payload);
        }
    }

    public void clear() {
        _items.clear();
    }

    @SuppressWarnings("unchecked")
    public <V extends TModel> V lastOrDefault(int viewType) {
        // Scans from the last position for a model of that view type and returns null if none
        // matches; V must fit the real model class.
        for (int i = getItemCount() - 1; i >= 0; i--) {
            final TModel model = getItem(i);
            if (model.getViewType() == viewType) {
                return (V) model;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <V extends TModel> V firstOrDefault(int viewType) {
        final int count = getItemCount();
        for (int i = 0; i < count; i++) {
            final TModel model = getItem(i);
            if (model.getViewType() == viewType) {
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

    int indexOf(TModel model) {
        // SortedList locates the model through the callback's ordering and returns -1
        // (SortedList.INVALID_POSITION) when it is absent.
        return _items.indexOf(model);
    }

    /**
     * View Holder to use with SortedAdapter
     */
    static class ViewHolder<TView extends IViewControllerBase<TModel>,
            TModel extends IModelBase>
            extends RecyclerView.ViewHolder {

        TView _viewController;

        ViewHolder(final TView viewController) {
            super(viewController.getView());
            _viewController = viewController;
        }

    }

    /**
     * Records the smallest position touched by insertions, and by moves when withMove is set,
     * until resetPosition clears it.
     */
    protected abstract static class ScrollableTopListCallback<T extends IModelBase> extends ScrollableListCallback<T> {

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
            // The superclass callback forwards the insertion to the adapter after the position has
            // been noted.
            super.onInserted(position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            if (_withMove) {
                updatePosition(toPosition);
            }
            super.onMoved(fromPosition, toPosition);
        }

        private void updatePosition(int position) {
            // DEFAULT_POSITION means nothing is recorded yet. Example: inserts at 4 then 1 give 1,
            // and a later insert at 6 keeps 1.
            if (_position == ScrollableListCallback.DEFAULT_POSITION || _position > position) {
                _position = position;
            }
        }
    }

    private abstract static class ScrollableListCallback<T extends IModelBase> extends SortedListAdapterCallback<T> {
        private static final int DEFAULT_POSITION = -1;
        protected int _position = DEFAULT_POSITION;

        ScrollableListCallback(final RecyclerView.Adapter adapter) {
            super(adapter);
        }

        public int getPosition() {
            return _position;
        }

        @Override
        public boolean areItemsTheSame(T item1, T item2) {
            // Identity is the entry id, independent of the sort order a subclass defines in
            // compare.
            return item1.getEntryId() == item2.getEntryId();
        }

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            // Always true, so SortedList never reports content changes by itself; row refreshes go
            // through updateRange.
            return true;
        }

        /**
         * Call this to start tracking afresh, for example after acting on the recorded position.
         */
        public void resetPosition() {
            _position = DEFAULT_POSITION;
        }
    }

}
