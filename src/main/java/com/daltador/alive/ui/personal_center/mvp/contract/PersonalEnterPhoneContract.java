/*
 * Declares the view and presenter for entering a phone number with a verification code. The
 * presenter asks for a code for a zone and mobile, passing ticket and randStr along. It posts the
 * phone with the code, and can cancel, log out or set up the code TextView. The view gets the
 * bound results, a CountDownTimer for the code, a reLogin call and progress dismissal.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PersonalEnterPhoneContract {

    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindPhone(T model);

        <T extends BaseModule> void bindVerifyCode(T data);

        void getVerifyCode(CountDownTimer timer);

        void reLogin();

        void dismissProgress();
    }

    interface Presenter extends BasePresenter {
        void logout();

        void getVerifyCode(TextView tvGetVerify, String zone, String mobile, String ticket, String randStr);

        void postPhone(String phone, String verCode, String code);

        void cancel();

        void initVerifyCode(TextView tvVerifyCode);
    }
}
