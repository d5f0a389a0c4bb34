/*
 * Holds the gift tag list it is given and passes discount-over events from the EventBus to its
 * view. The constructor links the view to this presenter. Registration follows the owning
 * lifecycle: ON_CREATE registers and ON_DESTROY unregisters, so events reach the view only between
 * those two points.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.entities.event.LiveGiftDiscountOverNotifyEvent;
import com.daltador.alive.mvp.contract.LiveGiftFirstContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveGiftFirstPresenter implements LiveGiftFirstContract.Presenter {

    private List<LiveModule.GiftTagListBean> mGiftData;
    private LiveGiftFirstContract.View mView;

    public LiveGiftFirstPresenter(List<LiveModule.GiftTagListBean> data, LiveGiftFirstContract.View view) {
        mGiftData = data;
        mView = view;
        // The view gets its presenter here, so it can call getGiftData as soon as the constructor
        // returns; the list is kept by reference.
        mView.setPresenter(this);
    }

    @Override
    public List<LiveModule.GiftTagListBean> getGiftData() {
        return mGiftData;
    }

    /**
     * Runs on the main thread whatever thread posted the event; the event's contents are never
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveGiftDiscountOverNotifyEvent(LiveGiftDiscountOverNotifyEvent info) {
        mView.giftDiscountOverNotify();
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
}
