/*
 * Holds the LiveModule passed in at construction and exposes it to the view through getModule. It
 * makes no requests. ON_DESTROY clears the CompositeDisposable that the constructor creates.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.mvp.contract.OverAllContract;

import io.reactivex.disposables.CompositeDisposable;

public class OverAllPresenter implements OverAllContract.Presenter{

    private CompositeDisposable mCompositeDisposable;
    private OverAllContract.View mView;
    /**
     * getModule returns this reference as given; it is not replaced after construction.
     */
    private LiveModule mModule;

    public OverAllPresenter(LiveModule module, OverAllContract.View view) {
        mModule = module;
        mCompositeDisposable = new CompositeDisposable();
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public LiveModule getModule(){
        return mModule;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
