/*
 * Search pair: getList takes a LoadType and a childUid string, and the view's dealList receives
 * the result module with a LoadType, matching the other invite contracts.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface InviteSearchContract {

    interface Presenter extends BasePresenter {

        void getList(LoadType type, String childUid);

    }

    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void dealList(T module, LoadType type);

    }

}
