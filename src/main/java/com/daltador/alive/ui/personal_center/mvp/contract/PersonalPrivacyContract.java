/*
 * Declares a one-call view and presenter pair for privacy settings. postSettingEdit sends a single
 * boolean isCity flag, and the view gets the result through bindSettingEdit as any BaseModule.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PersonalPrivacyContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindSettingEdit(T model);
    }

    interface Presenter extends BasePresenter {
        void postSettingEdit(boolean isCity);
    }
}
