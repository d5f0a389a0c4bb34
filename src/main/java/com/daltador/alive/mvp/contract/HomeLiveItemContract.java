/*
 * Single-list live feed: the presenter has loadList(LoadType), and the view gets initList with the
 * module, an easyMode flag and the LoadType, or loadError, which carries no details.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface HomeLiveItemContract {

    interface Presenter extends BasePresenter {

        void loadList(LoadType type);

    }

    interface View extends BaseView<Presenter> {

        void loadError();

        <T extends BaseModule> void initList(T module, boolean easyMode, LoadType type);

    }

}
