/*
 * Presenter loads guardian history for a user id string and a LoadType; the view's bindList
 * receives the module with a LoadType, as in the other paged contracts here.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface GuardianToHistoryContract {

    interface Presenter extends BasePresenter {

        void getList(LoadType type, String uid);

    }

    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void bindList(T module, LoadType type);

    }

}
