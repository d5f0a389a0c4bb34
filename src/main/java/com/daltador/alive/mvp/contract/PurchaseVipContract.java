/*
 * Declares a VIP purchase screen whose presenter fetches top-up fees, VIP bar entries, the user
 * and the bean list, each with a view binder that takes the matching module type. The view also
 * returns its Android Activity through getActivity. addHelloBean takes two ints, and
 * bindAddHelloBean receives an int price.
 */
package com.daltador.alive.mvp.contract;

import android.app.Activity;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoleActiveListModule;
import com.daltador.alive.common.retrofit.module.RoleFeeListModule;
import com.daltador.alive.common.retrofit.module.VipBeanListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PurchaseVipContract {
    interface View extends BaseView<Presenter> {
        void bindTopUpList(RoleFeeListModule module);

        void bindVipBar(RoleActiveListModule module);

        Activity getActivity();

        void bindAddHelloBean(int price);

        void bindHelloBean(VipBeanListModule vipBeanListModule);

        <T extends BaseModule> void bindSelf(T user);
    }

    interface Presenter extends BasePresenter {

        void getTopUpList();

        void getVipBarList();

        void getSelf();

        void getHelloBean();

        /**
         * payGooglePay and setPayId each take a product id string.
         */
        void payGooglePay(String productId);

        void setPayId(String productId);

        void addHelloBean(int type, int payGMailBean);
    }
}
