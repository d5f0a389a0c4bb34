/*
 * Minimal list pair: getList takes no arguments, and the resulting GuardianListModule reaches the
 * view through bindList.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface GuardianToContract {

    interface Presenter extends BasePresenter {

        void getList();

    }

    interface View extends BaseView<Presenter> {

        void bindList(GuardianListModule module);

    }

}
