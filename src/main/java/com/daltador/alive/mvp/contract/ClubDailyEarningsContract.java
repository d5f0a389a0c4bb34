/*
 * Pairs getEarnings, which takes and returns nothing, with bindEarnings, which receives a generic
 * BaseModule.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface ClubDailyEarningsContract {

    interface Presenter extends BasePresenter {

        void getEarnings();

    }

    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void bindEarnings(T module);
    }
}
