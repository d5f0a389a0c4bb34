/*
 * Adds a presenter to the binding dialog. setPresenter stores it and registers it as an observer
 * of this dialog's lifecycle, so it receives the dialog's lifecycle events.
 */
package com.daltador.alive.ui.dialogs;

import androidx.viewbinding.ViewBinding;

import com.daltador.alive.mvp.BasePresenter;

public abstract class BaseBindMVPLifecycleDialog<VB extends ViewBinding, P extends BasePresenter>
        extends BaseBindLifecycleDialog<VB> {

    protected P mPresenter;

    @Override
    public P getPresenter() {
        return mPresenter;
    }

    public void setPresenter(P presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(presenter);
    }

}
