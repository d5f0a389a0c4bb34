/*
 * A paged history list. The Presenter fetches by LoadType and channelId. The View receives any
 * BaseModule subtype together with a LoadType, so it can handle each kind of load separately.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface SubscriptionVipHistoryContract {
    interface Presenter extends BasePresenter {
        void getList(LoadType loadType, String channelId);
    }

    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindList(T module, LoadType loadType);
    }
}
