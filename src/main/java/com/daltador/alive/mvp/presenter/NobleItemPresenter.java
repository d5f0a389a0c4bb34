/*
 * Keeps a noble item view in step with noble updates posted on the default EventBus. It registers
 * on ON_CREATE and unregisters on ON_DESTROY, and while registered each NobleUpdateEvent passes
 * the event's user noble value to the view.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.NobleUpdateEvent;
import com.daltador.alive.mvp.contract.NobleItemContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NobleItemPresenter implements NobleItemContract.Presenter{

    private NobleItemContract.View mView;

    public NobleItemPresenter(NobleItemContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    /**
     * No thread mode is given, so this runs on whichever thread posted the event.
     */
    @Subscribe
    public void onUpdateNoble(NobleUpdateEvent event){
        mView.bind(event.getSelf().getUser_noble());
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
