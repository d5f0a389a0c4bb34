/*
 * Queues whole-list replacements for a RecyclerView adapter and applies them one at a time. A
 * DiffUtil diff against the current items runs on ExecutorHolder.EXECUTOR. The handler then swaps
 * the items and dispatches the changes. The head of mPendingUpdates is the list being merged.
 * Lists that arrive meanwhile wait, and when a merge ends only the newest waiting list is kept, so
 * lists in between are skipped. The deque is not synchronized and is touched by update and by the
 * posted runnable, so both must run on the handler's thread.
 */
package com.daltador.alive.adapters;

import android.os.Handler;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.models.IModelBase;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.ui.view_controller.IViewControllerBase;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryBase;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseQueuedAdapter<TView extends IViewControllerBase<TModel>, TViewFactory extends IViewFactoryBase<TView, TModel>, TModel extends IModelBase> extends AbstractSimpleAdapter<TView, TViewFactory, TModel> {

    /**
     * The head is the list being merged; any later entries are waiting lists.
     */
    private final ArrayDeque<List<TModel>> mPendingUpdates = new ArrayDeque<>();
    private final Handler _handler;


    BaseQueuedAdapter(Handler handler, TViewFactory factory, int defaultListSize) {
        super(factory, defaultListSize);
        _handler = handler;
    }

    public Handler getHandler() {
        return _handler;
    }

    public boolean hasPendingUpdates() {
        return !mPendingUpdates.isEmpty();
    }

    public void update(List<TModel> items) {
        update(items, null, false);
    }

    public void update(List<TModel> newItems, IAsyncCallback callback, boolean detectMoves) {
        if (newItems == null) {
            return;
        }
        mPendingUpdates.add(newItems);
        // A merge starts only if the queue was empty. Otherwise the running merge picks the list
        // up in processQueue.
        if (mPendingUpdates.size() == 1) {
            mergeItemsAsync(newItems, callback, detectMoves);
        }
    }

    private void mergeItemsAsync(final List<TModel> newItems, final IAsyncCallback callback, final boolean detectMoves) {
        // Only the reference is taken here; the copy used for the diff is made later on the worker
        // thread.
        final List<TModel> oldItems = getItems();

        ExecutorHolder.EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                final DiffUtil.DiffResult diffResult =
                        DiffUtil.calculateDiff(
                                getDiffCallback(new ArrayList<>(oldItems), newItems),
                                detectMoves);
                // The swap and dispatch are posted to the handler, so replaceItems and the adapter
                // notifications run on its thread, never on the executor.
                _handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        replaceItems(newItems);
                        // With no callback the changes go to this adapter. With one, they go to
                        // the callback, and done() follows once all are delivered.
                        if (callback == null)
                            diffResult.dispatchUpdatesTo(BaseQueuedAdapter.this);
                        else {
                            diffResult.dispatchUpdatesTo(callback);
                            callback.done();
                        }
                        // The follow-up merge reuses this callback and detectMoves. After
                        // update(A, cb1) and update(B, cb2) while A is running, B is merged with
                        // cb1 and cb2 is never used.
                        processQueue(callback, detectMoves);
                    }
                }, 1);
            }
        });
    }

    private void processQueue(IAsyncCallback callback, boolean detectMoves) {
        // Drops the finished head. With [A, B, C] queued when A ends, [B, C] remains, only C is
        // kept, and C is merged next.
        mPendingUpdates.remove();
        if (!mPendingUpdates.isEmpty()) {
            if (mPendingUpdates.size() > 1) {
                List<TModel> newItems = mPendingUpdates.peekLast();
                mPendingUpdates.clear();
                mPendingUpdates.add(newItems);
            }
            mergeItemsAsync(mPendingUpdates.peek(), callback, detectMoves);
        }
    }

    /**
     * A ListUpdateCallback that is also told, through done(), when a merge's changes have all been
     * dispatched.
     */
    public interface IAsyncCallback extends ListUpdateCallback {
        void done();
    }

    /**
     * Once updates are dispatched, passes the parent callback's getPosition() value to the
     * optional IPositionCallback.
     */
    protected static class ScrollableTopListCallbackAsync extends AbstractSimpleAdapter.ScrollableTopListCallback implements IAsyncCallback {

        private final IPositionCallback _positionCallback;

        ScrollableTopListCallbackAsync(final RecyclerView.Adapter adapter, final IPositionCallback positionCallback) {
            super(adapter);
            _positionCallback = positionCallback;
        }

        public ScrollableTopListCallbackAsync(RecyclerView.Adapter adapter, boolean animation, IPositionCallback positionCallback) {
            super(adapter, animation);
            _positionCallback = positionCallback;
        }

        @Override
        public void done() {
            // With no position callback, done() does nothing.
            if (_positionCallback != null) {
                _positionCallback.onFirstPosition(getPosition());
            }
        }
    }

    public interface IPositionCallback {
        void onFirstPosition(int pos);
    }
}
