/*
 * Routes NewContactActionEvent posts from EventBus to the view while the presenter is registered,
 * from ON_CREATE until ON_DESTROY.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.NewContactActionEvent;
import com.daltador.alive.mvp.contract.NewContactMainContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewContactMainPresenter implements NewContactMainContract.Presenter {

    private NewContactMainContract.View mView;

    public NewContactMainPresenter(NewContactMainContract.View view) {
        mView = view;
        mView.setPresenter(this);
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

    /**
     * Delivered on the main thread whatever thread posted the event, so the view calls below run
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageListActionReceive(NewContactActionEvent event) {
        // Type 1 opens a chat with the event's uid, type 2 closes the view, and any other type is
        // ignored.
        switch (event.getType()) {
            case 1:
                mView.openChat(event.getUid());
                break;
            case 2:
                mView.close();
                break;
        }
    }
}
