/*
 * The presenter returns a list of ILiveGift, and the view's only callback, giftNotify, takes no
 * arguments.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface RoomGiftItemContract {

    interface Presenter extends BasePresenter {
        List<ILiveGift> getGiftData();
    }

    interface View extends BaseView<Presenter> {
        void giftNotify();
    }
}
