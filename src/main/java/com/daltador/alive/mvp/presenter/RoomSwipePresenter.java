/*
 * Relays room-load events from the default EventBus to its view: it registers on ON_CREATE, calls
 * the view's onRoomLoadSuccess on the main thread for each RoomLoadSuccessEvent, and unregisters
 * on ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.RoomLoadSuccessEvent;
import com.daltador.alive.mvp.contract.RoomSwipeContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomSwipePresenter implements RoomSwipeContract.Presenter {


    private RoomSwipeContract.View mView;

    public RoomSwipePresenter(RoomSwipeContract.View view) {
        mView = view;
        // Hands itself to the view so the view can call back into the presenter; it runs last, so
        // mView is already set.
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomLoadSuccess(RoomLoadSuccessEvent event) {
        mView.onRoomLoadSuccess();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }
}
