/*
 * Admin list pair: getList(LoadType) returns its result through bindList, and del takes an id plus
 * a list position, the same int position that bindDel receives.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LiveAdminListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface LiveAdminListContract {

    interface Presenter extends BasePresenter {

        void getList(LoadType type);

        void del(int id, int position);

    }

    interface View extends BaseView<Presenter> {

        void bindList(LiveAdminListModule module, LoadType type);

        void bindDel(int position);

    }

}
