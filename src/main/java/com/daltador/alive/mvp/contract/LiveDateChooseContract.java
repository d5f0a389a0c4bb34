/*
 * Presenter fetches settle dates with no arguments, and the view receives the LiveSettleDateModule
 * through bindSettleDate.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveDateChooseContract {

    interface Presenter extends BasePresenter {

        void getSettleDate();

    }

    interface View extends BaseView<Presenter> {

        void bindSettleDate(LiveSettleDateModule module);

    }

}
