/*
 * Declares an SMS code flow whose view gets bindCode with a long time, needVerification with a
 * type string, bindResend, or checkResult carrying an EmptyModule.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PhoneCodeContract {
    interface View extends BaseView<Presenter> {
        void bindCode(long time);

        void needVerification(String type);

        void checkResult(EmptyModule module);

        void bindResend();
    }

    interface Presenter extends BasePresenter {

        void sendSms(String phone, int areaCode, String token, String type);

        /**
         * Unlike sendSms, checkSms takes no token, only the phone, the int area code and the code
         * string.
         */
        void checkSms(String phone, int areaCode, String code);
    }
}
