/*
 * Declares email verification: verify takes a code and check takes an email. bindCode gives the
 * view a long nextId.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LoginEmailVerifyContract {
    interface View extends BaseView<Presenter> {
        void bindCode(long nextId);

        void verifyResult();

        void checkResult();
    }

    interface Presenter extends BasePresenter {
        void verify(String code);

        void check(String email);
    }
}
