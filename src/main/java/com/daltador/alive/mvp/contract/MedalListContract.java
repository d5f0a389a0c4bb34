/*
 * Declares a medal list contract: getList is void, and the view receives a MedalListModule through
 * bindList.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.MedalListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface MedalListContract {
    interface View extends BaseView<Presenter> {
        void bindList(MedalListModule data);
    }

    interface Presenter extends BasePresenter {
        void getList();
    }
}
