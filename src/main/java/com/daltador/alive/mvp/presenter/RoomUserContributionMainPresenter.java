/*
 * Relays two contribution-rank events from the default EventBus to its view on the main thread: a
 * panel-change event carries a type that goes to changePanel, and a dismiss event calls
 * dismissDialog. It also holds the RoomModule, which other code reads and replaces through
 * getModule and setModule.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.entities.event.LiveRankChangePanelEvent;
import com.daltador.alive.entities.event.LiveRankDismissEvent;
import com.daltador.alive.mvp.contract.RoomUserContributionMainContract;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomUserContributionMainPresenter implements RoomUserContributionMainContract.Presenter {

    private RoomUserContributionMainContract.View mView;
    private RoomModule mModule;
    private CompositeDisposable mCompositeDisposable;

    public RoomUserContributionMainPresenter(RoomUserContributionMainContract.View view, RoomModule module) {
        mView = view;
        mModule = module;
        view.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // Created here rather than in the constructor, so subscribe must run before unsubscribe,
        // which clears it; no request in this class adds to it.
        mCompositeDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePanel(LiveRankChangePanelEvent event) {
        mView.changePanel(event.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissDialog(LiveRankDismissEvent event) {
        mView.dismissDialog();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        // Unregistering stops both event handlers from reaching the view after ON_DESTROY.
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    @Override
    public RoomModule getModule() {
        return mModule;
    }

    @Override
    public void setModule(RoomModule module) {
        this.mModule = module;
    }
}
