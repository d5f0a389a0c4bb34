/*
 * Pairs a presenter that supplies the gift tag list as LiveModule.GiftTagListBean entries with a
 * view that is notified when a gift discount is over.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface LiveGiftFirstContract {
    interface Presenter extends BasePresenter {

        List<LiveModule.GiftTagListBean> getGiftData();
    }

    interface View extends BaseView<Presenter> {
        void giftDiscountOverNotify();
    }
}
