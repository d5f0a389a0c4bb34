/*
 * Couples a presenter that loads a user's own data and submits an exchange of a long coin amount
 * for a user id with a view that gets each result through bindSelf or bindExchange.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface GoldRechargeContract {

    interface Presenter extends BasePresenter {

        void getSelf(String user);

        void exchangeAdd(long coin, String user);

    }

    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void bindSelf(T module);

        <T extends BaseModule> void bindExchange(T module);

    }

}
