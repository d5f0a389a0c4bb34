/*
 * Hands a gift list to its view and does nothing else; subscribe and unsubscribe are empty, so no
 * events or requests are tied to any lifecycle.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.mvp.contract.LiveGiftSecondContract;

import java.util.List;

public class LiveGiftSecondPresenter implements LiveGiftSecondContract.Presenter {

    private List<ILiveGift> mGiftData;
    private LiveGiftSecondContract.View mView;

    public LiveGiftSecondPresenter(List<ILiveGift> data, LiveGiftSecondContract.View view) {
        mGiftData = data;
        mView = view;
        // Links the view to this presenter before the constructor returns.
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
