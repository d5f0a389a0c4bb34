/*
 * A paged list tied to an account. The Presenter receives an IHPAccount and pages by LoadType. The
 * View binds any BaseModule subtype with its LoadType.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface TeenListContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindList(T module, LoadType loadType);
    }

    interface Presenter extends BasePresenter {
        /**
         * getList takes only a LoadType, so the account for the list comes from setAccount rather
         * than from each call.
         */
        void setAccount(IHPAccount data);

        void getList(LoadType loadType);
    }
}
