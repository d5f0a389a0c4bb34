/*
 * Declares an account-scoped list: setAccount supplies an IHPAccount, getList takes a LoadType
 * alone, and the view's generic bindList receives any BaseModule subtype with a LoadType.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface RoomAddMemberContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindList(T module, LoadType loadType);
    }

    interface Presenter extends BasePresenter {

        void setAccount(IHPAccount account);

        void getList(LoadType loadType);
    }
}
