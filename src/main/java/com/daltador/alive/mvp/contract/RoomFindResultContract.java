/*
 * The presenter searches by keyword and LoadType; the view gets results through a generic dealList
 * and also exposes find, so a new keyword can be handed to the view itself.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface RoomFindResultContract {

    interface Presenter extends BasePresenter {
        void getList(String keyword, LoadType loadType);
    }

    interface View extends ISupportInitialize, BaseView<Presenter> {

        <T extends BaseModule> void dealList(T module, LoadType loadType);

        void find(String keyword);
    }
}
