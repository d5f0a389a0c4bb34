/*
 * Pairs the argument-free getInfo with a view that has an argument-free onError and a generic
 * bindInfo accepting any BaseModule subtype.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface ProfileMainContract {
    interface View extends BaseView<Presenter> {

        void onError();

        <T extends BaseModule> void bindInfo(T userModule);
    }

    interface Presenter extends BasePresenter {

        void getInfo();
    }
}
