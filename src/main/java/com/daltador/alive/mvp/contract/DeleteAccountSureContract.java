/*
 * Pairs a deletion confirmation screen with its presenter around a verification code. checkSubmit
 * is the only View method that returns a value, and the presenter's getVerifyCode and postPhone
 * both take the same email, phone, phone_1 and isReal arguments.
 */
package com.daltador.alive.mvp.contract;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface DeleteAccountSureContract {
  interface View extends BaseView<Presenter> {
    /**
     * The view receives an Android CountDownTimer object, so it can start or cancel the countdown
     * itself.
     */
    void getVerifyCode(CountDownTimer timer);

    boolean checkSubmit();

    void showDialog();

    void dismissProgress();

    void needVerification(String sid);

    <T extends BaseModule> void bindVerifyCode(T module);

    <T extends BaseModule> void goForVerifyEmail(T module);

    <T extends BaseModule> void bindPhone(T module);
  }

  interface Presenter extends BasePresenter {
    void cancel();
    void getAreaCodes();

    void getVerifyCode(TextView view, String channel, String email, String phone, String phone_1, boolean isReal);

    void postPhone(String email, String phone, String phone_1, boolean isReal);

    void resetVerifyCode();
  }
}
