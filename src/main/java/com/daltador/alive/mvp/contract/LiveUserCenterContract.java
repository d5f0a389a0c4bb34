/*
 * Declares a user-center contract with a single presenter request, getSettle. The view has three
 * bind methods: one takes a UserSelfModule and two take a LiveSettleLastModule.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveUserCenterContract {
    interface View extends BaseView<Presenter> {
        void bindSelf(UserSelfModule data);

        void bindSettle(LiveSettleLastModule data);

        void bindRoomSettle(LiveSettleLastModule data);
    }

    interface Presenter extends BasePresenter {
        void getSettle();
    }
}
