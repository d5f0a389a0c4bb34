/*
 * Holds the gift list for one gift item view and tells the view to refresh when a
 * LiveGiftNotifyEvent is posted. The owner's create and destroy events register and unregister the
 * event bus. Between them, each notify event calls giftNotify on the main thread.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.event.LiveGiftNotifyEvent;
import com.daltador.alive.mvp.contract.RoomGiftItemContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomGiftItemPresenter implements RoomGiftItemContract.Presenter {

    private RoomGiftItemContract.View mView;

    private List<ILiveGift> mGiftData;

    public RoomGiftItemPresenter(List<ILiveGift> giftData, RoomGiftItemContract.View view) {
        mGiftData = giftData;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public List<ILiveGift> getGiftData() {
        // Returns the same list object passed to the constructor, so changes a caller makes to it
        // are visible here.
        return mGiftData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftNotify(LiveGiftNotifyEvent event) {
        mView.giftNotify();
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
