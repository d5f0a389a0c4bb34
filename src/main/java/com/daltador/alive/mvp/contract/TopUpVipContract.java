/*
 * VIP top-up. The Presenter loads fees and takes the subscribe flag, pay id and bar value through
 * setters. It starts a purchase or a Google Pay payment. The View binds the fee list and reports
 * success.
 */
package com.daltador.alive.mvp.contract;

import android.app.Activity;
import android.content.Intent;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface TopUpVipContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindList(T module);

        /**
         * Hands the Presenter an Activity, the type that Android payment and activity-result flows
         * start from.
         */
        Activity getActivity();

        void purchaseSuccess();
    }

    interface Presenter extends BasePresenter {
        void payGooglePay(String id);

        void feeList();

        void purchase(int type);

        void getSelf(String id);

        void setSubscribe(boolean isSubscribe);

        void setPayId(String payId);

        void setBar(int coinBar);

        /**
         * Takes the three onActivityResult arguments and returns a boolean, letting the caller
         * know whether the Presenter dealt with the result.
         */
        boolean handleActivityResult(int requestCode, int resultCode, Intent data);
    }
}
