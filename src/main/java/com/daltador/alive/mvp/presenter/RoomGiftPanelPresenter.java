/*
 * Keeps the gift tag list given at construction and returns it through getGiftData. It registers
 * for no events, so subscribe and unsubscribe do nothing.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.mvp.contract.RoomGiftPanelContract;

import java.util.List;

public class RoomGiftPanelPresenter implements RoomGiftPanelContract.Presenter {

    private RoomGiftPanelContract.View mView;

    private List<RoomModule.GiftTagListBean> mGiftData;

    public RoomGiftPanelPresenter(List<RoomModule.GiftTagListBean> giftData, RoomGiftPanelContract.View view) {
        mGiftData = giftData;
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public List<RoomModule.GiftTagListBean> getGiftData() {
        return mGiftData;
    }

    /**
     * Left empty because this presenter starts no listeners or requests.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
