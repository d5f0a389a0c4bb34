/*
 * Declares a one-request contract: getSettle takes a time string, and the view's bindSettle takes
 * a LiveSettleLastModule.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveUserDetailContract {
    interface View extends BaseView<Presenter> {
        void bindSettle(LiveSettleLastModule data);
    }

    interface Presenter extends BasePresenter {
        void getSettle(String time);
    }
}
