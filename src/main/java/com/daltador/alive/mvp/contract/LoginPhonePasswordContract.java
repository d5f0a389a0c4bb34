/*
 * Declares phone and password login with an int area code. The view is told of login and account
 * deletion and exposes getContext.
 */
package com.daltador.alive.mvp.contract;

import android.content.Context;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LoginPhonePasswordContract {
    interface View extends BaseView<Presenter> {
        void bindLogin();

        void onAccountDel();

        Context getContext();
    }

    interface Presenter extends BasePresenter {
        void login(String phone, int areaCode, String password);
    }
}
