/*
 * A paged team list: getTeams takes a LoadType, and dealTeams receives any BaseModule subtype with
 * a LoadType, so the View can handle each kind of load on its own.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface TeamsContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void dealTeams(T t, LoadType loadType);
    }

    interface Presenter extends BasePresenter {
        void getTeams(LoadType loadType);
    }
}
