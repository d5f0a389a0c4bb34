/*
 * Declares a view that binds a single UserNobleListModule.ListBean; its presenter adds no methods
 * beyond those of BasePresenter.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface NobleItemContract {
    interface View extends BaseView<Presenter> {
        void bind(UserNobleListModule.ListBean bean);
    }

    interface Presenter extends BasePresenter {

    }
}
