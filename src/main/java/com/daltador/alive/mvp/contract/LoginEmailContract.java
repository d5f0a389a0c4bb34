/*
 * Declares an email registration check: checkRegister takes an email and a Bundle, and
 * needRegister hands a Bundle to the view.
 */
package com.daltador.alive.mvp.contract;

import android.os.Bundle;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LoginEmailContract {
    interface View extends BaseView<Presenter> {
        void needRegister(Bundle bundle);
    }

    interface Presenter extends BasePresenter {
        void checkRegister(String email, Bundle bundle);
    }
}
