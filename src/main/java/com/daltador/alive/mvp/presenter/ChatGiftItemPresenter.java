/*
 * Holds one list of gifts for a gift page and tells the view to refresh when a gift-notify event
 * arrives. It listens only between ON_START and ON_STOP, so a stopped page misses notifications
 * until it starts again.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.event.LiveGiftNotifyEvent;
import com.daltador.alive.mvp.contract.ChatGiftItemContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatGiftItemPresenter implements ChatGiftItemContract.Presenter {

    private ChatGiftItemContract.View mView;
    private List<ILiveGift> mGiftData;

    public ChatGiftItemPresenter(List<ILiveGift> data, ChatGiftItemContract.View view) {
        mGiftData = data;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public List<ILiveGift> getGiftData() {
        return mGiftData;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftNotify(LiveGiftNotifyEvent event) {
        // The event's content is not read; any notification just asks the view to redraw.
        mView.giftNotify();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Override
    public void subscribe() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
    }
}
