/*
 * Presenter for the safety-verification settings view that only links itself to the view; its
 * lifecycle hooks are empty and it makes no requests.
 */
package com.daltador.alive.ui.personal_center.mvp.present;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.ui.personal_center.mvp.contract.PersonalSettingSafeVerifyContract;

public class PersonalSettingSafeVerifyPresenter implements PersonalSettingSafeVerifyContract.Presenter {

    private PersonalSettingSafeVerifyContract.View mView;

    public PersonalSettingSafeVerifyPresenter(PersonalSettingSafeVerifyContract.View mView) {
        this.mView = mView;
        // Registering with the view is the only effect this presenter has.
        this.mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {

    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {

    }

}
