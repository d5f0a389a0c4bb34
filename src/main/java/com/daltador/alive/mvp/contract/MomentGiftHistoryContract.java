/*
 * The presenter takes an explicit page number with the LoadType. The view's generic dealList
 * accepts any BaseModule subtype with that LoadType, and onError reports a failure.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface MomentGiftHistoryContract {
    interface Presenter extends BasePresenter {

        void getList(int page, LoadType loadType);
    }

    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void dealList(T module, LoadType loadType);

        void onError();
    }
}
