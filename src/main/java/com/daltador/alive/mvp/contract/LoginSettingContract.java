/*
 * Declares registration: register takes a name, an int gender, a password, an email, a code string
 * and an int v_code. The view gets success and a progress toggle.
 */
package com.daltador.alive.mvp.contract;

import android.content.Context;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LoginSettingContract {
    interface View extends BaseView<Presenter> {
        void registerSuccess();
        Context getContext();

        void showFullProgress(boolean status);
    }

    interface Presenter extends BasePresenter {
        void register(String name, int gender, String password, String email, String code, int v_code);
    }
}
