/*
 * Keeps the gift list given at construction for the gift pocket view and hands it back through
 * getGiftData. It does no event bus or network work, so its lifecycle hooks are empty.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.mvp.contract.RoomGiftPocketContract;

import java.util.List;

public class RoomGiftPocketPresenter implements RoomGiftPocketContract.Presenter {

    private RoomGiftPocketContract.View mView;

    private List<ILiveGift> mGiftData;

    public RoomGiftPocketPresenter(List<ILiveGift> giftData, RoomGiftPocketContract.View view) {
        mGiftData = giftData;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public List<ILiveGift> getGiftData() {
        return mGiftData;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
