/*
 * Declares the same Presenter and View methods, with the same signatures, as
 * TopUpGuardianContract, but under its own interface types.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.GuardianTopUpListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface TopUpGuardianSuccessContract {
    interface Presenter extends BasePresenter {
        void getList();

        void topUp(int guardianId);

        void renew(int guardianId);
    }

    /**
     * Because this is a separate type, a View written for TopUpGuardianContract cannot be passed
     * where this View is expected, even though every method matches.
     */
    interface View extends BaseView<TopUpGuardianSuccessContract.Presenter> {
        void bindList(GuardianTopUpListModule module);

        void bindAdd(UserSelfModule module);
    }
}
