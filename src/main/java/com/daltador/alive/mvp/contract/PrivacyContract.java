/*
 * Declares a privacy settings pair in which getSelf matches the view's generic bindSelf, which
 * accepts any BaseModule subtype.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PrivacyContract {
    interface View extends BaseView<Presenter> {
        void settingSuccess(int index, boolean isChecked);

        <T extends BaseModule> void bindSelf(T t);

    }

    interface Presenter extends BasePresenter {
        /**
         * setting takes an int index and a checked flag, and the view's settingSuccess carries the
         * same two types.
         */
        void setting(int index, boolean isChecked);

        void getSelf();
    }
}
