/*
 * Pairs getList, which takes a LoadType and a keyword string, with a view whose generic bindList
 * receives any BaseModule subtype together with a LoadType.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface RechargeHistoryContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindList(T module, LoadType loadType);
    }

    interface Presenter extends BasePresenter {

        void getList(LoadType loadType, String keyword);
    }
}
