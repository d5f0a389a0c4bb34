/*
 * Declares id and password login plus a registration check. The view is told of login, account
 * deletion and check success with the id, and shows or hides a full-screen progress.
 */
package com.daltador.alive.mvp.contract;

import android.content.Context;
import android.os.Bundle;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LoginIdPasswordContract {
    interface View extends BaseView<Presenter> {
        void bindLogin();

        void onAccountDel();

        void checkSuccess(String id);

        void showFullProgress(boolean status);

        Context getContext();
    }

    interface Presenter extends BasePresenter {
        void login(String id, String pw);
        void checkRegister(String id, Bundle bundle);
    }
}
