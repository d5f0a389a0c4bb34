/*
 * Declares the view and presenter for binding a phone number. The presenter loads area codes and
 * asks for a verification code with ticket and randStr. It posts a zone, mobile, code and
 * password, and can send an email for a purpose and code, or cancel. The view gets the bind
 * results and a CountDownTimer, can be sent on to email verification, and answers checkSubmit with
 * a boolean.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PersonalPhoneContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindPhone(T model);

        <T extends BaseModule> void bindVerifyCode(T data);

        void getVerifyCode(CountDownTimer timer);

        void dismissProgress();


        void showDialog();

        <T extends BaseModule> void goForVerifyEmail(T data);

        boolean checkSubmit();

        /**
         * Gives the view a file path with the call, not a BaseModule like the other results.
         */
        void needVerification(String filePath);
    }

    interface Presenter extends BasePresenter {
        void getAreaCodes();

        /**
         * The strings are positional; their order must match the implementation.
         */
        void postPhone(String zone, String mobile, String code, String password);

        void cancel();

        /**
         * Takes the TextView that shows the code request, along with ticket and randStr, in the
         * same order as the enter-phone contract.
         */
        void getVerifyCode(TextView tvGetVerify, String zone, String mobile, String ticket, String randStr);

        void postSendEmail(String purpose, String code);
    }
}
