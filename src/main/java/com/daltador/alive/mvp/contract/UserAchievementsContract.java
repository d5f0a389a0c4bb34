/*
 * Three Presenter loads (the overall list, one by gift id and one by user id) all report through
 * one View method.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface UserAchievementsContract {
    interface Presenter extends BasePresenter {
        void getList();

        void getGiftList(int giftId);

        void getGiftDetail(int userId);
    }

    /**
     * An int type travels with the module, since all three loads share this one callback.
     */
    interface View extends BaseView<UserAchievementsContract.Presenter> {
        <T extends BaseModule> void bindList(T module, int type);
    }
}
