/*
 * Declares a recharge screen. Its presenter takes a token for getSelf and rechargeList, sets up
 * product info with or without an int pay type, creates orders and starts payGooglePay by id. The
 * view exposes its Activity and binds the user and the recharge list through generic methods.
 */
package com.daltador.alive.mvp.contract;

import android.app.Activity;
import android.content.Intent;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RechargeListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface RechargeContract {
    interface View extends BaseView<Presenter> {
        void bindList(List<RechargeListModule.ListBean> module);

        Activity getActivity();

        <T extends BaseModule> void bingSelf(T module);

        <T extends BaseModule> void bingList(T rechargeListModule);

        /**
         * The body is empty by default, so implementers may leave it out, and the call then does
         * nothing.
         */
        default void rechargeSuccess() {
        }
    }

    interface Presenter extends BasePresenter {

        void getSelf(String token);

        void rechargeList(String token);

        void initProductInfo(String productId);

        void initProductInfo(String productId, int payType);

        void payGooglePay(String payId);

        void createOrder(String productId, String payType);

        /**
         * Takes the usual Android request code, result code and Intent, and returns a boolean.
         */
        boolean handleActivityResult(int requestCode, int resultCode, Intent data);
    }
}
