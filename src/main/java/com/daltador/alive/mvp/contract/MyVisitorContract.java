/*
 * Pairs a presenter that fetches visitors by LoadType with a view that binds the UserVisitorModule
 * with that LoadType and receives an int role separately.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.UserVisitorModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface MyVisitorContract {
    interface Presenter extends BasePresenter {
        void getVisitor(LoadType loadType);
    }

    interface View extends BaseView<Presenter> {
        void bindVisitor(UserVisitorModule module, LoadType loadType);

        void bindRole(int role);
    }
}
