/*
 * Keeps the avatar passed in at construction and returns it to the view through getAvatar. It
 * registers itself with the view, and its subscribe and unsubscribe hooks do nothing.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.mvp.contract.LivePlayStartContract;

public class LivePlayStartPresenter implements LivePlayStartContract.Presenter {

    private LivePlayStartContract.View mView;
    private String avatar;

    public LivePlayStartPresenter(LivePlayStartContract.View view,String avatar) {
        this.avatar = avatar;
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public String getAvatar() {
        return this.avatar;
    }
}
