/*
 * Switches the panels of the login screen when ChangePanelEvent posts arrive, such as the one
 * LoginPhonePresenter sends. It registers on the default EventBus in subscribe and unregisters in
 * unsubscribe, so events reach it only between those two calls.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.mvp.contract.LoginContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter implements LoginContract.Presenter{
    private LoginContract.View mView;

    public LoginPresenter(LoginContract.View view) {
        this.mView = view;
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

    /**
     * MAIN mode delivers the event on the main thread even when it was posted from another thread,
     * so showFragment can touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePanel(ChangePanelEvent event) {
        mView.showFragment(event.getType(), event.getArgs());
    }

}
