/*
 * Adds a typed presenter to the binding fragment base. setPresenter stores the presenter and
 * registers it as an observer of this fragment's lifecycle, so the presenter receives the
 * fragment's lifecycle events.
 */
package com.daltador.alive.ui.activities;

import androidx.viewbinding.ViewBinding;

import com.daltador.alive.mvp.BasePresenter;

public abstract class BaseBindMVPLifecycleFragment<VB extends ViewBinding,P extends BasePresenter>
        extends BaseBindLifecycleFragment<VB>{

    protected P mPresenter;

    public P getPresenter() {
        return mPresenter;
    }

    public void setPresenter(P presenter) {
        mPresenter = presenter;
        // A second call registers the new presenter as well. The earlier one is not removed from
        // the lifecycle.
        getLifecycle().addObserver(mPresenter);
    }
}
