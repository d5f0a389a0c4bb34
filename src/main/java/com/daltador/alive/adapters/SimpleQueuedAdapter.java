/*
 * A RecyclerView adapter that keeps its own model list and changes it through DiffUtil. New items
 * are prepended, appended or inserted at an index. Repeats are then dropped by a LinkedHashSet,
 * which keeps each item's first occurrence. The list is replaced in place and the diff is
 * dispatched. The async variants build the list and the diff on a new RxJava thread from a
 * snapshot. On the main thread they apply the result only if the items still equal that snapshot,
 * and otherwise redo the merge synchronously. Identity, content equality and payloads all come
 * from the IModel methods.
 */
package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.adapters.simpleinterface.IFactory;
import com.daltador.alive.adapters.simpleinterface.IModel;
import com.daltador.alive.adapters.simpleinterface.IView;
import com.daltador.alive.help_classes.LogWriter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class SimpleQueuedAdapter<TView extends IView<TModel>, TModel extends IModel<TModel>, TViewFactory extends IFactory<TModel, TView>> extends RecyclerView.Adapter<SimpleQueuedAdapter.ViewHolder<TView, TModel>> {

    /**
     * The field is assigned only here. replaceAll mutates this same list, so getData returns the
     * live list, and edits made through it send no notifications.
     */
    private List<TModel> items = new ArrayList<>();

    /**
     * Holds only the latest async merge; each mergeAsync overwrites it, and this class never
     * disposes it.
     */
    private volatile Disposable disposable;

    SimpleQueuedAdapter() {
    }

    abstract TViewFactory getFactory();

    @Override
    public ViewHolder<TView, TModel> onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ViewHolder<>(getFactory().getView(parent, viewType));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder<TView, TModel> holder, final int position) {
        // binding is done in the payloads overload below
    }

    @Override
    public void onBindViewHolder(final ViewHolder<TView, TModel> holder, final int position, final List<Object> payloads) {
        final TModel result = getItem(position);
        final TView view = holder.view;

        // An empty payload list means a full bind. Otherwise the payloads come from
        // getChangePayload, through DiffUtil or updateItem.
        if (payloads.isEmpty()) {
            view.bindData(result);
        } else {
            view.bindPayloads(payloads, result);
        }
        // The subclass hook runs after every bind, full or partial.
        onBind(view, result);
    }

    protected void onBind(final TView view, final TModel model) {
        //do nothing
    }

    public List<TModel> getData() {
        return items;
    }

    protected TModel getItem(int pos) {
        return items.get(pos);
    }

    public void addItem(TModel item) {
        // Appends asynchronously. If the item equals one already present, the first copy wins:
        // with [a, b], addItem(b) gives [a, b, b], then [a, b], and no change is dispatched.
        mergeAsync(Collections.singletonList(item), true, false, true);
    }

    public void addItem(TModel item, boolean async) {
        if (async) {
            addItem(item);
        } else {
            merge(Collections.singletonList(item), true, false, true);
        }
    }

    public void addItem(int index, TModel item) {
        // Inserts asynchronously at index; duplicates are removed after the insert, as in the
        // existing comment on mergeAsync.
        mergeAsync(Collections.singletonList(item), true, index, true);
    }

    public void addItem(int index, TModel item, boolean async) {
        if (async) {
            mergeAsync(Collections.singletonList(item), true, index, true);
        } else {
            merge(Collections.singletonList(item), true, index, true);
        }
    }

    /**
     * With isTop the new items come first, so their copies win over existing equal ones. With [a,
     * b], addAll([b, c], true) gives [b, c, a, b], then [b, c, a].
     */
    public void addAll(List<TModel> items, boolean isTop) {
        mergeAsync(items, true, isTop, true);
    }

    public void addAll(List<TModel> items, boolean isTop, boolean isAsync) {
        if (isAsync) {
            mergeAsync(items, true, isTop, true);
        } else {
            merge(items, true, isTop, true);
        }
    }

    public void addAll(List<TModel> items) {
        mergeAsync(items, true, false, true);
    }

    /**
     * Replaces the whole list synchronously and does no deduplication.
     */
    public void setNewData(List<TModel> items) {
        merge(items, true);
    }

    private void merge(List<TModel> newItems, boolean detectMoves) {
        // oldItems aliases the live list. The copy passed to the diff keeps the old contents after
        // replaceAll clears the list, because the DiffResult keeps its callback and calls
        // getChangePayload on it while dispatching.
        final List<TModel> oldItems = items;
        final DiffUtil.DiffResult diffResult =
                DiffUtil.calculateDiff(new DiffResultCallback(new ArrayList<>(oldItems),
                        newItems), detectMoves);
        replaceAll(newItems);
        diffResult.dispatchUpdatesTo(this);
    }

    private void merge(List<TModel> newItems, boolean add, boolean top, boolean detectMoves) {
        // A copy, for the same reason: the diff callback must still see the old items after
        // replaceAll.
        List<TModel> oldItems = new ArrayList<>(items);

        if(add){
            List<TModel> target = new ArrayList<>(items);
            if(top) {
                target.addAll(0, newItems);
            } else {
                target.addAll(newItems);
            }
            // Deduplicates by equals and hashCode, keeping each item's first position.
            LinkedHashSet<TModel> resultSet = new LinkedHashSet<>(target);
            target.clear();
            target.addAll(resultSet);
            newItems = target;
        }

        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffResultCallback(oldItems, newItems), detectMoves);
        MergeResult result = new MergeResult(diffResult, newItems);
        replaceAll(result.getData());
        result.getResult().dispatchUpdatesTo(this);
    }

    /**
     * The merged list is built on a new thread from a copy of this.items taken on the calling
     * thread; if the list has changed by the time the result arrives, the merge is redone
     * synchronously on the main thread.
     */
    private void mergeAsync(List<TModel> newItems, boolean add, boolean top, boolean detectMoves) {
        // Copied on the caller's thread, so the worker never reads the live list.
        final List<TModel> snapshot = new ArrayList<>(this.items);
        disposable = Flowable.just(newItems)
                .subscribeOn(Schedulers.newThread())
                .map(items -> {
                    List<TModel> oldItems = snapshot;

                    if (add) {
                        List<TModel> target = new ArrayList<>(snapshot);
                        if (top) {
                            target.addAll(0, items);
                        } else {
                            target.addAll(items);
                        }
                        LinkedHashSet<TModel> resultSet = new LinkedHashSet<>(target);
                        target.clear();
                        target.addAll(resultSet);
                        // Inside the lambda, items is the lambda argument and not the field; only
                        // the argument is reassigned.
                        items = target;
                    }

                    final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffResultCallback(oldItems, items), detectMoves);
                    return new MergeResult(diffResult, items);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A change that landed after the snapshot makes this result stale, so the
                    // merge is redone against the current list. Take two quick addItem(x) and
                    // addItem(y) calls on [a]: both snapshot [a]. The first applies [a, x]. The
                    // second sees [a, x] differ from [a] and merges y synchronously, giving [a, x,
                    // y].
                    if (!this.items.equals(snapshot)) {
                        merge(newItems, add, top, detectMoves);
                        return;
                    }
                    replaceAll(result.getData());
                    result.getResult().dispatchUpdatesTo(this);
                }, LogWriter::e);
    }

    /**
     * Inserts at index before removing repeats; the index must be between 0 and the current size
     * at the call, or addAll throws and the error is only logged.
     */
    private void mergeAsync(List<TModel> newItems, boolean add, int index, boolean detectMoves) {
        final List<TModel> snapshot = new ArrayList<>(this.items);
        disposable = Flowable.just(newItems)
                .subscribeOn(Schedulers.newThread())
                .map(items -> {
                    List<TModel> oldItems = snapshot;

                    if (add) {
                        List<TModel> target = new ArrayList<>(snapshot);
                        target.addAll(index, items);
                        LinkedHashSet<TModel> resultSet = new LinkedHashSet<>(target);
                        target.clear();
                        target.addAll(resultSet);
                        items = target;
                    }

                    final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffResultCallback(oldItems, items), detectMoves);
                    return new MergeResult(diffResult, items);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!this.items.equals(snapshot)) {
                        // The fallback applies the same index to the current list, which may now
                        // be longer or shorter than the snapshot.
                        merge(newItems, add, index, detectMoves);
                        return;
                    }
                    replaceAll(result.getData());
                    result.getResult().dispatchUpdatesTo(this);
                }, LogWriter::e);
    }

    /**
     * The synchronous form of the indexed insert; an index outside 0 to size throws straight to
     * the caller.
     */
    private void merge(List<TModel> newItems, boolean add, int index, boolean detectMoves) {
        List<TModel> oldItems = new ArrayList<>(items);

        if(add) {
            List<TModel> target = new ArrayList<>(items);
            target.addAll(index, newItems);

            LinkedHashSet<TModel> resultSet = new LinkedHashSet<>(target);
            target.clear();
            target.addAll(resultSet);

            newItems = target;
        }

        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffResultCallback(oldItems, newItems), detectMoves);
        MergeResult result = new MergeResult(diffResult, newItems);
        replaceAll(result.getData());
        result.getResult().dispatchUpdatesTo(this);
    }

    /**
     * Clears and refills in place, so the items field keeps the same list object.
     */
    private void replaceAll(List<TModel> newItems) {
        items.clear();
        items.addAll(newItems);
    }

    public void updateItem(int pos, TModel item) {
        // No diff is run. The payload is the old item's getChangePayload against the new one, and
        // pos must be in range or set throws.
        final TModel oldItem = items.set(pos, item);
        notifyItemChanged(pos, oldItem.getChangePayload(item));
    }

    public void updateItem(int pos, TModel item, Object payload) {
        // Stores the item and notifies with the caller's payload as given.
        items.set(pos, item);
        notifyItemChanged(pos, payload);
    }

    public void remove(final TModel item) {
        // Finds the first equal item by equals; when there is none, nothing changes and nothing is
        // notified.
        final int pos = items.indexOf(item);
        if (pos >= 0) {
            items.remove(item);
            notifyItemRemoved(pos);
        }
    }

    /**
     * Keeps the IView wrapper beside its Android view, so binds can reach bindData and
     * bindPayloads.
     */
    static class ViewHolder<TView extends IView<TModel>, TModel extends IModel<TModel>> extends RecyclerView.ViewHolder {

        TView view;

        ViewHolder(final TView rowView) {
            super(rowView.getView());
            view = rowView;
        }
    }

    /**
     * Hands each DiffUtil question to the old item's IModel method, with the new item as argument.
     */
    static class DiffResultCallback<TModel extends IModel<TModel>> extends DiffUtil.Callback {

        List<TModel> _oldItems;
        List<TModel> _newItems;

        protected DiffResultCallback(List<TModel> oldItems, List<TModel> newItems) {
            _oldItems = oldItems;
            _newItems = newItems;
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
            return _oldItems.get(oldItemPosition).areItemsTheSame(_newItems.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return _oldItems.get(oldItemPosition).areContentsTheSame(_newItems.get(newItemPosition));
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return _oldItems.get(oldItemPosition).getChangePayload(_newItems.get(newItemPosition));
        }
    }

    /**
     * Pairs a diff with the list it was computed for, so both move together from the worker thread
     * to the main thread.
     */
    class MergeResult {
        private DiffUtil.DiffResult result;
        private List<TModel> data;

        public MergeResult(DiffUtil.DiffResult result, List<TModel> data) {
            this.result = result;
            this.data = data;
        }

        public DiffUtil.DiffResult getResult() {
            return result;
        }

        public void setResult(DiffUtil.DiffResult result) {
            this.result = result;
        }

        public List<TModel> getData() {
            return data;
        }

        public void setData(List<TModel> data) {
            this.data = data;
        }

    }
}
