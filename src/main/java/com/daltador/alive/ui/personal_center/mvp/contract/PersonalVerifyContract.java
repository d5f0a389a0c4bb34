/*
 * Declares the view and presenter for certification. postCertificationInfo sends an IHPAccount
 * with a local file path. The view has displayData for any BaseModule result, and dismissProgress.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PersonalVerifyContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void displayData(T entity);

        void dismissProgress();
    }

    interface Presenter extends BasePresenter {


        void postCertificationInfo(IHPAccount pre, String localFile);
    }
}
