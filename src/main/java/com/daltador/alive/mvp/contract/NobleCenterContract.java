/*
 * Declares a noble center screen whose view binds a NobleListModule or one
 * UserNobleListModule.ListBean, while its presenter offers only the argument-free getList.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.NobleListModule;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface NobleCenterContract {
    interface View extends BaseView<Presenter> {
        void bindList(NobleListModule module);

        void bind(UserNobleListModule.ListBean bean);
    }

    interface Presenter extends BasePresenter {

        void getList();
    }
}
