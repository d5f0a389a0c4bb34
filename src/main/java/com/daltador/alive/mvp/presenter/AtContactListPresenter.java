/*
 * Fetches the one-to-one conversation list through IMHelp and hands it to the view, and does
 * nothing unless IM reports a login. The init flag is set only in the success callback, so a later
 * initData call after a failure fetches again, while a call after a success skips the fetch.
 * subscribe and unsubscribe are empty, so nothing is released on destroy.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.mvp.contract.AtContactListContract;

import java.util.List;

public class AtContactListPresenter implements AtContactListContract.Presenter {

    private AtContactListContract.View mView;
    /**
     * Becomes true only after the first successful fetch and is never reset.
     */
    private boolean init = false;

    public AtContactListPresenter(AtContactListContract.View view) {
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void initData() {
        if (!IMHelp.getInstance().isLogin()){
            return;
        }
        // Runs on every logged-in call, even when the list has already been loaded.
        IMUserManager.getInstance().initManager();
        if (!init){
            IMHelp.getInstance().getC2CConversationList(new RequestCallback() {
                @Override
                public void onSuccess(Object obj) {
                    init = true;
                    // The callback delivers an Object, which is cast to a raw List before it
                    // reaches the view.
                    mView.bindData((List) obj);
                }

                @Override
                public void onFailed(int code) {
                }
            });
        }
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
