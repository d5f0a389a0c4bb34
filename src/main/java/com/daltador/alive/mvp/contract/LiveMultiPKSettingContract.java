/*
 * Pairs a presenter that loads the user's own data and switches a setting, or a connect option for
 * one uid, with a view that binds any BaseModule subtype and confirms success.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveMultiPKSettingContract {
    interface Presenter extends BasePresenter {
        void getSelf();

        void setting(boolean open);

        void settingConnect(String uid, boolean open);
    }

    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindSelf(T module);

        void settingSuccess();
    }
}
