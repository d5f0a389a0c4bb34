/*
 * Holds a gift list given at construction and hands it to its view on request; both lifecycle
 * hooks do nothing.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.entities.MomentGiftInfo;
import com.daltador.alive.mvp.contract.MomentGiftItemContract;

import java.util.List;

public class MomentGiftItemPresenter implements MomentGiftItemContract.Presenter {
    private MomentGiftItemContract.View mView;
    private List<MomentGiftInfo> list;

    public MomentGiftItemPresenter(MomentGiftItemContract.View view, List<MomentGiftInfo> list) {
        mView = view;
        this.list = list;
        // Registration links the view to this presenter so the view can read the list through
        // getList.
        view.setPresenter( this);
    }

    @Override
    public List<MomentGiftInfo> getList() {
        // Returns the same list instance passed to the constructor, so changes made by either side
        // are shared.
        return list;
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {

    }
}
