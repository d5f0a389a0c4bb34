/*
 * Declares the view and presenter for email verification. The presenter verifies, posts an email
 * with a type, starts an observer and reports success. The view gets the first and repeated
 * verification results as BaseModule, a long afterSecond for the code, a dialog call and progress
 * dismissal.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PersonalVerifiedEmailContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void verifiedEmailInfo(T data);

        void bindCode(long afterSecond);

        void showDialog();

        void dismissProgress();

        <T extends BaseModule> void verifiedEmailAgain(T data);
    }

    interface Presenter extends BasePresenter {
        void verified();

        void postEmail(String email, String type);

        void startObserver();

        void postEmailSuccess();
    }
}
