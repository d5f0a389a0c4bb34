/*
 * Tracks one product's install action across threads: state is the current value, while a separate
 * atomic slot holds a pending change that getNewState hands out once and then clears. Progress and
 * action changes go to a listener held only through a soft reference, so it may be collected and
 * is then skipped. The last published offset is kept for later reads.
 */
package com.daltador.alive.common.installation;

import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.common.models.IProductProgressListener;

import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicReference;

public class ProductAction {

    private volatile EProductAction state;
    private final AtomicReference<EProductAction> _newAction;
    private SoftReference<IProductProgressListener> _listener;
    private int _offset;

    public ProductAction(EProductAction state) {
        _newAction = new AtomicReference<>(state);
        this.state = state;
    }

    public EProductAction getState() {
        return state;
    }

    public void setState(EProductAction state) {
        this.state = state;
        _newAction.set(state);
    }

    public EProductAction getNewState() {
        EProductAction action = _newAction.get();
        // Clears only if the slot still holds the value read, so a setState landing between get
        // and clear is not lost; a second call returns null until the next setState.
        _newAction.compareAndSet(action, null);

        return action;
    }

    public void publishProgress(int new_offset, int length) {
        _offset = new_offset;
        IProgressListener listener = _listener.get();
        if (listener != null) listener.onProgressChanged(new_offset, length);
    }

    public void publishAction(EProductAction action) {
        IProductProgressListener listener = _listener.get();
        if (listener != null) listener.onActionChanged(action);
    }

    public void setListener(IProductProgressListener listener) {
        _listener = new SoftReference<>(listener);
    }

    public int getOffset() {
        return _offset;
    }

    public void setOffset(int offset) {
        this._offset = offset;
    }

    /**
     * True for every state except NONE and PAUSE, including WAIT and INSTALLED.
     */
    public boolean inProgress() {
        return (getState() != EProductAction.NONE && getState() != EProductAction.PAUSE);
    }

    public boolean inPause() {
        return (getState() == EProductAction.PAUSE);
    }

    public boolean inQueue() {
        return (getState() == EProductAction.WAIT);
    }
}
