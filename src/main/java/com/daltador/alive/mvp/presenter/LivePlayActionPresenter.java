/*
 * Forwards task-count updates posted on the EventBus to the view. Registration happens on
 * ON_CREATE and unregistration on ON_DESTROY, so counts reach the view only between those two
 * lifecycle events.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.UpdateTaskCountEvent;
import com.daltador.alive.mvp.contract.LivePlayActionContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePlayActionPresenter implements LivePlayActionContract.Presenter {

    private LivePlayActionContract.View mView;

    public LivePlayActionPresenter(LivePlayActionContract.View view) {
        mView = view;
        view.setPresenter(this);
    }


    /**
     * Delivered on the main thread, so the view can be updated directly with the event's count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTaskCount(UpdateTaskCountEvent event) {
        mView.updateTaskCount(event.getCount());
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
