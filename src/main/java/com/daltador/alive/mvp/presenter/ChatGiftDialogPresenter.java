/*
 * Holds the gift data for a chat gift dialog and, while registered on the EventBus between
 * ON_CREATE and ON_DESTROY, forwards each gift-panel event's type to the view. setData replaces
 * the data the view later reads through getGiftData.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.ChatGiftData;
import com.daltador.alive.entities.event.LiveGiftPanelEvent;
import com.daltador.alive.mvp.contract.ChatGiftDialogContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatGiftDialogPresenter implements ChatGiftDialogContract.Presenter {

    private ChatGiftDialogContract.View mView;
    private ChatGiftData mGiftData;

    public ChatGiftDialogPresenter(ChatGiftData giftData, ChatGiftDialogContract.View view) {
        this.mGiftData = giftData;
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public ChatGiftData getGiftData() {
        return mGiftData;
    }

    @Override
    public void setData(ChatGiftData data) {
        this.mGiftData = data;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPanelChangeEvent(LiveGiftPanelEvent event) {
        mView.changePanel(event.getType());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        // Unregistering at ON_DESTROY keeps the bus from holding this presenter and its view after
        // the dialog is gone.
        EventBus.getDefault().unregister(this);
    }

}
