/*
 * The presenter loads a list for a LoadType, and the view receives it through a generic initList
 * bounded by BaseModule, or a no-argument loadError; the view also implements ISupportInitialize.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface RoomFamilyItemContract {

    interface Presenter extends BasePresenter {

        void loadList(LoadType loadType);
    }

    interface View extends ISupportInitialize, BaseView<Presenter> {

        <T extends BaseModule> void initList(T data, LoadType loadType);

        void loadError();
    }
}
