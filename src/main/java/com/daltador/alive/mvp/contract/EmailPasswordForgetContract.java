/*
 * Email password reset: verify takes an email, checkSms takes the email and an sms string, and
 * verifyResult is the view's only callback.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface EmailPasswordForgetContract {
  interface View extends BaseView<Presenter>{
    void verifyResult();
  }
  interface Presenter extends BasePresenter{
    void verify(String email);
    void checkSms(String email,String sms);
  }
}
