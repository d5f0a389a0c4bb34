/*
 * Declares the view and presenter for setting or changing a password. The view returns a String
 * array from checkPassword. doChangePassword posts a prepared okhttp RequestBody. The view's
 * showDialog receives that same body type along with an EmptyModule result.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import okhttp3.RequestBody;

public interface PersonalSettingPasswodContract {
    interface View extends BaseView<Presenter> {

        void bindSetPassword(EmptyModule model);

        void progress(boolean show);

        void exitFragment();

        String[] checkPassword();

        void showDialog(RequestBody data, EmptyModule model);
    }

    interface Presenter extends BasePresenter {

        void confirmPassword();

        void setPassword();

        void doChangePassword(RequestBody body);

    }
}
