/*
 * Routes panel-change events from the default EventBus to the view, turning the numeric types 1, 2
 * and 3 into the gender, nationality and birthday fragment tags. Events arrive only between
 * ON_CREATE, which registers, and ON_DESTROY, which unregisters, and are handled on the main
 * thread.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.entities.event.ChooseEditChangeEvent;
import com.daltador.alive.mvp.contract.ChooseEditUserContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseEditUserPresenter implements ChooseEditUserContract.Presenter {
    private ChooseEditUserContract.View mView;

    public ChooseEditUserPresenter(ChooseEditUserContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePanel(ChooseEditChangeEvent event) {
        // A target of 0 picks the panel from the source type and uses the one-argument
        // changePanel. Any other target picks the panel from the target and also passes the source
        // type. For example, from 2 to 0 shows choose_national_fragment, and from 1 to 3 shows
        // choose_birthday_fragment with 1. Types outside 1 to 3 change nothing.
        if (event.getToType() == 0) {
            switch (event.getFromType()) {
                case 1:
                    mView.changePanel("choose_gender_fragment");
                    break;
                case 2:
                    mView.changePanel("choose_national_fragment");
                    break;
                case 3:
                    mView.changePanel("choose_birthday_fragment");
                    break;
            }
        } else {
            switch (event.getToType()) {
                case 1:
                    mView.changePanel("choose_gender_fragment", event.getFromType());
                    break;
                case 2:
                    mView.changePanel("choose_national_fragment", event.getFromType());
                    break;
                case 3:
                    mView.changePanel("choose_birthday_fragment", event.getFromType());
                    break;
            }
        }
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
