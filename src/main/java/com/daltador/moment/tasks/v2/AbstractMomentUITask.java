/*
 * Adds listener delivery to AbstractMomentTask. The listener is held weakly, and every outcome is
 * posted through the environment executor's handler. There, success goes to the subclass's
 * onResult and failure goes to the listener's onFailure.
 */
package com.daltador.moment.tasks.v2;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.main.MCallback;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.tasks.TaskMomentException;

import java.lang.ref.WeakReference;
import java.util.List;

abstract class AbstractMomentUITask<TModel> extends AbstractMomentTask<TModel> {

    /**
     * A weak reference, so the task does not keep its listener alive; once the listener is gone,
     * outcomes are only logged.
     */
    private final WeakReference<MomentListener<TModel>> _callback;

    AbstractMomentUITask(IMEnvironment environment, MomentListener<TModel> callback) {
        super(environment);
        _callback = new WeakReference<>(callback);
    }

    @Override
    protected void byDefault() {
        // Without a chat token the listener gets an immediate success with a null list.
        notifyCallBack(true, null, null);
    }

    protected MomentListener<TModel> getCallback() {
        return _callback.get();
    }

    @Override
    public final void run() {
        try {
            // A null list from executeRequest still counts as success; only TaskMomentException is
            // reported as failure.
            notifyCallBack(true, executeRequest(), null);
        } catch (TaskMomentException e) {
            notifyCallBack(false, null, e);
        }
    }

    private void onError(final MomentListener<TModel> listener, final TaskMomentException e) {
        listener.onFailure(e);
    }

    abstract void onResult(final MomentListener<TModel> listener, final List<TModel> result);

    private void notifyCallBack(final boolean success,
                                final List<TModel> data,
                                final TaskMomentException e) {
        // Read once, so the same listener instance is used inside the posted callback.
        final MomentListener<TModel> listener = _callback.get();
        if (listener != null) {
            getEnvironment().executor().executeTaskInHandler(new MCallback<List<TModel>>(getEnvironment(), data) {
                @Override
                public void execute(List<TModel> model) {
                    try {
                        if (success) {
                            AbstractMomentUITask.this.onResult(listener, model);
                        } else {
                            AbstractMomentUITask.this.onError(listener, e);
                        }
                    } catch (Exception ex) {
                        LogWriter.e(ex);
                    }
                }
            });
        } else {
            LogWriter.d("Empty listener");
        }
    }
}
