/*
 * Keeps the gift list for one gift page and forwards two EventBus events to its view on the main
 * thread: a gift notification that carries an index, and a discount-over signal. It registers on
 * ON_CREATE and unregisters on ON_DESTROY of the owning lifecycle, and the constructor links the
 * view to this presenter.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.event.LiveGiftDiscountOverNotifyEvent;
import com.daltador.alive.entities.event.LiveGiftNotifyEvent;
import com.daltador.alive.mvp.contract.LiveGiftItemContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveGiftItemPresenter implements LiveGiftItemContract.Presenter {

    private List<ILiveGift> mGiftData;
    private LiveGiftItemContract.View mView;

    public LiveGiftItemPresenter(List<ILiveGift> data, LiveGiftItemContract.View view) {
        mGiftData = data;
        mView = view;
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public List<ILiveGift> getGiftData() {
        return mGiftData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftNotify(LiveGiftNotifyEvent event){
        // Only the event's index reaches the view; the list held here is not touched.
        mView.giftNotify(event.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveGiftDiscountOverNotifyEvent(LiveGiftDiscountOverNotifyEvent info) {
        mView.giftDiscountOverNotify();
    }
}
