/*
 * Declares a room background screen in which getList matches bindList with a RoomBgModule. buy and
 * use each take an int plus an AdapterRoomBg.IActionSuccess callback, and getId returns an int.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.adapters.AdapterRoomBg;
import com.daltador.alive.common.retrofit.module.RoomBgModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomBgContract {
    interface View extends BaseView<Presenter> {
        void bindList(RoomBgModule module);
    }

    interface Presenter extends BasePresenter {
        void getList();

        void buy(int use, AdapterRoomBg.IActionSuccess actionSuccess);

        void use(int use, AdapterRoomBg.IActionSuccess actionSuccess);

        int getId();
    }
}
