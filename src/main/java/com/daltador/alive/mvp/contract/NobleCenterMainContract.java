/*
 * Pairs the argument-free getSelfList with a view that binds a UserNobleListModule through
 * bindSelfList, or is told through the argument-free bindError.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface NobleCenterMainContract {
    interface View extends BaseView<Presenter> {
        void bindSelfList(UserNobleListModule module);

        void bindError();
    }

    interface Presenter extends BasePresenter {

        void getSelfList();
    }
}
