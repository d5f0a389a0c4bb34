/*
 * Presenter fetches a guardian list with no arguments; the view gets the GuardianListModule in
 * bindList, a bindFinally callback with no payload, and updateGuardian for a single
 * LiveGuardianInfo entry.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.common.retrofit.module.GuardianListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface GuardianContract {

    interface Presenter extends BasePresenter {

        void getList();

    }

    interface View extends BaseView<Presenter> {

        void bindList(GuardianListModule module);

        void bindFinally();

        void updateGuardian(LiveGuardianInfo guardian);

    }

}
