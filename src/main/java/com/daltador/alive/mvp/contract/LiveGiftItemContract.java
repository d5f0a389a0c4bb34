/*
 * Pairs a presenter exposing a list of ILiveGift with a view that refreshes one gift by its int
 * position or reacts when a gift discount is over.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface LiveGiftItemContract {
    interface Presenter extends BasePresenter {
        List<ILiveGift> getGiftData();
    }

    interface View extends BaseView<Presenter> {
        void giftNotify(int position);
        void giftDiscountOverNotify();
    }
}
