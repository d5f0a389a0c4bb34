/*
 * Recharge dialog contract. The presenter loads self and recharge data, creates an order from a
 * pardId and pays it by orderId, and the view exposes its Activity along with product prices as a
 * String.
 */
package com.daltador.alive.mvp.contract;

import android.app.Activity;
import android.content.Intent;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface DialogRechargeContract {
  interface View extends BaseView<Presenter>{
    <T extends BaseModule> void bingSelf(T module);
    <T extends BaseModule> void bingList(T module);
    void bindProductInfo(String prices);
    Activity getActivity();
  }

  interface Presenter extends BasePresenter{
    void getSelf();
    void rechargeList();
    void createOrder(String pardId);
    void payGooglePay(String orderId);
    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
  }
}
