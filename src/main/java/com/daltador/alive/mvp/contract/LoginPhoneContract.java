/*
 * Declares a phone registration check: checkRegister takes the phone, an int area code and a
 * Bundle, and the view gets a Bundle back.
 */
package com.daltador.alive.mvp.contract;

import android.os.Bundle;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LoginPhoneContract {
    interface View extends BaseView<Presenter> {
        void needRegister(Bundle bundle);
    }

    interface Presenter extends BasePresenter {
        void checkRegister(String phone, int areaCode, Bundle bundle);
    }
}
