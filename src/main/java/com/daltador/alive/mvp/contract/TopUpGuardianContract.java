/*
 * Guardian top-up screen. The Presenter loads the list of guardian options and buys or renews one
 * by id. The View receives the list module and a UserSelfModule for the purchase result.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.GuardianTopUpListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface TopUpGuardianContract {
    interface Presenter extends BasePresenter {
        void getList();

        void topUp(int guardianId);

        /**
         * renew has the same signature as topUp, and the View declares only one result callback,
         * bindAdd with a UserSelfModule, for either.
         */
        void renew(int guardianId);
    }

    interface View extends BaseView<TopUpGuardianContract.Presenter> {
        void bindList(GuardianTopUpListModule module);

        void bindAdd(UserSelfModule module);
    }
}
