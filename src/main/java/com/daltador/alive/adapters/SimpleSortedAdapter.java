/*
 * A RecyclerView adapter backed by a SortedList whose order comes from TModel.compare.
 * SortedListAdapterCallback turns each list change into the matching notification on this adapter.
 * Every mutator wraps its change in beginBatchedUpdates and endBatchedUpdates inside finally, so
 * the notifications are coalesced and flushed even when the change throws. Binding works as in
 * SimpleQueuedAdapter: bindData or bindPayloads, then the onBind hook.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.daltador.alive.adapters.simpleinterface.IFactory;
import com.daltador.alive.adapters.simpleinterface.IModel;
import com.daltador.alive.adapters.simpleinterface.IView;

import java.util.List;

public abstract class SimpleSortedAdapter<TView extends IView<TModel>, TModel extends IModel<TModel>, TViewFactory extends IFactory<TModel, TView>> extends RecyclerView.Adapter<SimpleSortedAdapter.ViewHolder<TView, TModel>> {

    private final SortedList<TModel> sortedList;

    SimpleSortedAdapter(Class<TModel> clazz) {
        // compare decides the position, and areItemsTheSame lets SortedList treat an added item as
        // a replacement for an equal existing one. That replacement is reported as a change,
        // carrying getChangePayload, when the contents differ.
        sortedList = new SortedList<>(clazz, new SortedListAdapterCallback<TModel>(this) {
            @Override
            public int compare(final TModel t1, final TModel t2) {
                return t1.compare(t2);
            }

            @Override
            public boolean areContentsTheSame(final TModel oldItem, final TModel newItem) {
                return oldItem.areContentsTheSame(newItem);
            }

            @Override
            public boolean areItemsTheSame(final TModel item1, final TModel item2) {
                return item1.areItemsTheSame(item2);
            }

            @Override
            public Object getChangePayload(final TModel oldItem, final TModel newItem) {
                return oldItem.getChangePayload(newItem);
            }
        });
    }

    abstract TViewFactory getFactory();

    @Override
    public ViewHolder<TView, TModel> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ViewHolder<>(getFactory().getView(parent, viewType));
    }

    @Override
    public int getItemCount() {
        return sortedList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder<TView, TModel> holder, final int position) {
        // binding is done in the payloads overload below
    }

    @Override
    public void onBindViewHolder(final ViewHolder<TView, TModel> holder, final int position, final List<Object> payloads) {
        final TModel result = getItem(position);
        final TView view = holder.view;

        // Payloads come from getChangePayload when SortedList reports a change.
        if (payloads.isEmpty()) {
            view.bindData(result);
        } else {
            view.bindPayloads(payloads, result);
        }
        onBind(view, result);
    }

    protected void onBind(final TView view, final TModel model) {
        //do nothing
    }

    /**
     * Returns the live SortedList; changes made through it notify this adapter through the
     * callback.
     */
    public SortedList<TModel> getData() {
        return sortedList;
    }

    protected TModel getItem(int pos) {
        return sortedList.get(pos);
    }

    public void addItem(TModel item) {
        // Even a single add is batched, so the callback's notifications are flushed in one pass at
        // endBatchedUpdates.
        sortedList.beginBatchedUpdates();
        try {
            sortedList.add(item);
        } finally {
            sortedList.endBatchedUpdates();
        }
    }

    public void addAll(List<TModel> items) {
        sortedList.beginBatchedUpdates();
        try {
            sortedList.addAll(items);
        } finally {
            sortedList.endBatchedUpdates();
        }
    }

    public void setNewData(List<TModel> items) {
        sortedList.beginBatchedUpdates();
        try {
            sortedList.clear();
            // The clear and the refill share one batch, so removals and insertions reach the
            // adapter together when the batch ends.
            sortedList.addAll(items);
        } finally {
            sortedList.endBatchedUpdates();
        }
    }

    public void updateItem(int pos, final TModel item) {
        sortedList.beginBatchedUpdates();
        try {
            // The item may move to a new position if its compare result differs from the old
            // item's.
            sortedList.updateItemAt(pos, item);
        } finally {
            sortedList.endBatchedUpdates();
        }
    }

    public void remove(final TModel item) {
        sortedList.beginBatchedUpdates();
        try {
            // SortedList finds the item by compare and areItemsTheSame; if it is absent, nothing
            // happens.
            sortedList.remove(item);
        } finally {
            sortedList.endBatchedUpdates();
        }
    }

    public void remove(final int pos) {
        sortedList.beginBatchedUpdates();
        try {
            // pos must be within the current size.
            sortedList.removeItemAt(pos);
        } finally {
            sortedList.endBatchedUpdates();
        }
    }

    public void removeAll() {
        sortedList.beginBatchedUpdates();
        try {
            sortedList.clear();
        } finally {
            sortedList.endBatchedUpdates();
        }
    }

    /**
     * Keeps the IView wrapper beside its Android view for binding.
     */
    static class ViewHolder<TView extends IView<TModel>, TModel extends IModel<TModel>> extends RecyclerView.ViewHolder {

        TView view;

        ViewHolder(final TView rowView) {
            super(rowView.getView());
            this.view = rowView;
        }
    }
}
