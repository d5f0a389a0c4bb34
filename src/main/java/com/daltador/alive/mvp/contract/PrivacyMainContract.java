/*
 * Pairs the argument-free getSelf with a view that has the generic bindSelf for any BaseModule
 * subtype and the argument-free onError.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PrivacyMainContract {
    interface View extends BaseView<Presenter> {

        void onError();

        <T extends BaseModule> void bindSelf(T userModule);
    }

    interface Presenter extends BasePresenter {

        void getSelf();
    }
}
