/*
 * Declares email and password login. The view is told of success and of account deletion, can
 * reset its login button, and exposes getContext.
 */
package com.daltador.alive.mvp.contract;

import android.content.Context;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LoginEmailPasswordContract {
    interface View extends BaseView<Presenter> {
        void bindLogin();

        void resetLoginButton();

        void onAccountDel();

        Context getContext();
    }

    interface Presenter extends BasePresenter {
        void login(String email, String password);
    }
}
