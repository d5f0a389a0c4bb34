/*
 * Pairs a presenter that loads the user's own data and switches a PK setting with a view that
 * binds any BaseModule subtype and confirms the change.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LivePKSettingContract {
    interface Presenter extends BasePresenter {

        void setting(boolean data);

        void getSelf();
    }

    interface View extends BaseView<Presenter> {

        void settingSuccess();

        <T extends BaseModule> void bindSelf(T module);
    }
}
