/*
 * Presenter that passes two EventBus events to a swipe view on the main thread: the live stream
 * finishing loading, and a change of swipe position. It registers at ON_CREATE and unregisters at
 * ON_DESTROY, so events posted outside that window never reach the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.LiveLoadSuccessEvent;
import com.daltador.alive.entities.event.SwipeUIEvent;
import com.daltador.alive.mvp.contract.LiveSwipeContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveSwipePresenter implements LiveSwipeContract.Presenter{

    private LiveSwipeContract.View mView;

    public LiveSwipePresenter(LiveSwipeContract.View view){
        this.mView = view;

        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveLoadSuccess(LiveLoadSuccessEvent event){
        // The event's isOnlyHideLoading flag is passed through unchanged for the view to act on.
        mView.onLiveLoadSuccess(event.isOnlyHideLoading());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwipeUIReceive(SwipeUIEvent event){
        // The position is forwarded as is, with no range check.
        mView.onSwipeUIChange(event.getPosition());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {

        EventBus.getDefault().unregister(this);
    }
}
