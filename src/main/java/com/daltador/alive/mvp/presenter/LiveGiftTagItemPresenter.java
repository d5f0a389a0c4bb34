/*
 * Stores a gift list for a tag page and exposes it to its view; the subscribe and unsubscribe
 * hooks are empty, so the presenter holds no registrations.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.mvp.contract.LiveGiftTagItemContract;

import java.util.List;

public class LiveGiftTagItemPresenter implements LiveGiftTagItemContract.Presenter {

    private List<ILiveGift> mGiftData;
    private LiveGiftTagItemContract.View mView;

    public LiveGiftTagItemPresenter(List<ILiveGift> data, LiveGiftTagItemContract.View view) {
        mGiftData = data;
        mView = view;
        // After this call the view can read getGiftData at once.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public List<ILiveGift> getGiftData() {
        return mGiftData;
    }

}
