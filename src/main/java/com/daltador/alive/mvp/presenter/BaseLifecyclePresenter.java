/*
 * Base for lifecycle-bound presenters: ON_CREATE only logs, while ON_DESTROY logs and clears the
 * shared composite, disposing every subscription a subclass added to mCompositeDisposable.
 */
package com.daltador.alive.mvp.presenter;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;

public class BaseLifecyclePresenter {

    /**
     * Protected so subclasses add their request disposables here for release at ON_DESTROY.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        Log.d(BaseLifecyclePresenter.class.getSimpleName(), "subscribe");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        Log.d(BaseLifecyclePresenter.class.getSimpleName(), "unsubscribe");
        mCompositeDisposable.clear();
    }

}
