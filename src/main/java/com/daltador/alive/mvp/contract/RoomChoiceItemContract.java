/*
 * Links a single-list presenter to its view: loadList takes a LoadType, and the view gets the
 * result with a LoadType through a generic initList, or a no-argument loadError.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface RoomChoiceItemContract {

    interface Presenter extends BasePresenter {
        void loadList(LoadType loadType);
    }

    interface View extends ISupportInitialize, BaseView<Presenter> {

        <T extends BaseModule> void initList(T module, LoadType loadType);

        void loadError();
    }
}
