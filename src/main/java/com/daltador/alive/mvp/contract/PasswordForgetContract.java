/*
 * Declares an SMS flow whose presenter sends and checks codes by phone, int area code and token,
 * while the view receives a long time, a verification type string or an argument-free result.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PasswordForgetContract {
    interface View extends BaseView<Presenter> {
        void bindCode(long time);

        void needVerification(String type);

        void checkResult();
    }

    interface Presenter extends BasePresenter {

        void sendSms(String phone, int areaCode, String token, String type);

        void checkSms(String phone, int areaCode, String code, String token);
    }
}
