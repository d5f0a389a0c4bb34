/*
 * Holds the gift data for a room gift dialog and switches the view's panel when a
 * LiveGiftPanelEvent arrives on the event bus. setData replaces the data that getGiftData returns.
 * The owner's create and destroy events register and unregister the event bus, so panel events
 * reach the view only between them.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.LiveGiftPanelEvent;
import com.daltador.alive.entities.room.RoomGiftData;
import com.daltador.alive.mvp.contract.RoomGiftDialogContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomGiftDialogPresenter implements RoomGiftDialogContract.Presenter {

    private RoomGiftDialogContract.View mView;

    private RoomGiftData mGiftData;

    public RoomGiftDialogPresenter(RoomGiftData giftData, RoomGiftDialogContract.View view) {
        mGiftData = giftData;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public RoomGiftData getGiftData() {
        return mGiftData;
    }

    @Override
    public void setData(RoomGiftData data) {
        mGiftData = data;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the view can be changed directly
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelChangeEvent(LiveGiftPanelEvent event) {
        mView.changePanel(event.getType());
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }
}
