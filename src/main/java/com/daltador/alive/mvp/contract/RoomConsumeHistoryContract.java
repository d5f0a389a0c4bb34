/*
 * The presenter takes an account through setAccount and fetches a list per LoadType; the view only
 * binds results and declares no error callback.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface RoomConsumeHistoryContract {

    interface Presenter extends BasePresenter {
        /**
         * getList takes no account argument, so this setter is the only way the contract supplies
         * one.
         */
        void setAccount(IHPAccount account);

        void getList(LoadType loadType);
    }

    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindList(T module, LoadType loadType);
    }
}
