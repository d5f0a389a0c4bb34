/*
 * Splits gift notification settings into a presenter that fetches the user's own data and applies
 * an int status with a remind flag, and a view that receives a UserSelfModule through bindSelf.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface GiftNotificationContract {

    interface Presenter extends BasePresenter {

        void getSelf();

        void setting(int status, boolean remind);

    }

    interface View extends BaseView<Presenter> {

        void bindSelf(UserSelfModule module);

    }

}
