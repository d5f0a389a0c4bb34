/*
 * Declares a removable list of BlockListModule entries: getList loads by LoadType, del takes an
 * int uid and a position, and the view has bindList and bindDel with a position.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface RoomAdminListContract {
    interface View extends BaseView<Presenter> {
        void bindList(BlockListModule module, LoadType loadType);

        void bindDel(int position);
    }

    interface Presenter extends BasePresenter {
        void del(int uid, int position);

        void getList(LoadType loadType);
    }
}
