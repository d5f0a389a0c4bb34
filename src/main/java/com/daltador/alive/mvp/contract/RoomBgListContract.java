/*
 * Declares a background list loaded by LoadType. buy and use take an int named use and a list
 * position, and the view has bindBuy and bindUse by position beside bindList with a
 * RoomBgListModule.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.RoomBgListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface RoomBgListContract {
    interface View extends BaseView<Presenter> {
        void bindList(RoomBgListModule module, LoadType loadType);

        void bindBuy(int position);

        void bindUse(int position);
    }

    interface Presenter extends BasePresenter {

        void getList(LoadType loadType);

        void buy(int use, int position);

        void use(int use, int position);
    }
}
