/*
 * Declares the presenter and view for a VIP purchase flow that runs through Android activity
 * results. The presenter is given a target user, a bar value and a pay id through setters, starts
 * purchases, fee lists and Google Pay orders, and returns a boolean from handleActivityResult for
 * a request code, result code and Intent. The view exposes its Activity and is called back through
 * purchaseSuccess and bindList.
 */
package com.daltador.alive.mvp.contract;

import android.app.Activity;
import android.content.Intent;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface GiftVipContract {

    interface Presenter extends BasePresenter {

        void purchase(int item);

        void getSelf(String userId);

        void feeList();

        void payGooglePay(String orderId);

        void setToUser(String userId, String nickname);

        void setBar(int bar);

        void setPayId(String payId);

        boolean handleActivityResult(int requestCode, int resultCode, Intent data);

        String getToUserNickname();

    }

    interface View extends BaseView<Presenter> {

        void purchaseSuccess();

        <T extends BaseModule> void bindList(T module);

        Activity getActivity();

    }

}
