/*
 * Declares a fans list for an account: setAccount gives the presenter an IHPAccount, and getList
 * loads by LoadType. The view binds any BaseModule subtype.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface ProfileFansContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindList(T module, LoadType loadType);

        void dealAddFollow(boolean ok, int position);
    }

    interface Presenter extends BasePresenter {

        void setAccount(IHPAccount account);

        void getList(LoadType loadType);

        /**
         * The first parameter stands as named, and its result returns through dealAddFollow with a
         * boolean and a position.
         */
        void addFollow(boolean unused, int position, int vipOnly);
    }
}
