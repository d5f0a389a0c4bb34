/*
 * Declares a noble history list whose presenter getList takes a LoadType and a keyword string,
 * while the view's generic bindList accepts any BaseModule subtype with a LoadType.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface NobleHistoryContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindList(T module, LoadType loadType);
    }

    interface Presenter extends BasePresenter {

        void getList(LoadType loadType, String keyword);
    }
}
