/*
 * Holds the gift data for the gift dialog and relays panel-switch events from EventBus to its
 * view. The constructor binds it to the view. subscribe registers on ON_CREATE and unsubscribe
 * unregisters on ON_DESTROY, so panel changes reach the view only in between, on the main thread.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.LiveGiftPanelEvent;
import com.daltador.alive.entities.live.LiveGiftData;
import com.daltador.alive.mvp.contract.LiveGiftDialogContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveGiftDialogPresenter implements LiveGiftDialogContract.Presenter {

    private LiveGiftData mGiftData;
    private LiveGiftDialogContract.View mView;

    public LiveGiftDialogPresenter(LiveGiftData giftData, LiveGiftDialogContract.View view){
        mGiftData = giftData;
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public LiveGiftData getGiftData() {
        return mGiftData;
    }

    @Override
    public void setData(LiveGiftData liveGiftData) {
        // Replaces the object that getGiftData returns from now on.
        mGiftData = liveGiftData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelChangeEvent(LiveGiftPanelEvent event){
        // Passes the event's panel type to the view unchanged.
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
