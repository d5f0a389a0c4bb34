/*
 * Declares a history list whose presenter getList adds an int moneyType to the LoadType and
 * keyword string, while the view's generic bindList takes any BaseModule subtype with a LoadType.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface RedEnvelopesHistoryContract {
    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindList(T module, LoadType loadType);
    }

    interface Presenter extends BasePresenter {

        void getList(LoadType loadType, String keyword, int moneyType);
    }
}
