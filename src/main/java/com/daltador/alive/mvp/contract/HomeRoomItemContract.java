/*
 * Room list pairing: the presenter loads a paged list by LoadType and a family section with no
 * arguments. The view takes either result alone through initList or initFamily, or both at once
 * through initFamilyAndList, whose two modules share the type T.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.help_classes.ISupportInitialize;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface HomeRoomItemContract {

    interface Presenter extends BasePresenter {

        void loadList(LoadType type);

        void loadFamily();

    }

    interface View extends ISupportInitialize, BaseView<Presenter> {

        void loadError();

        <T extends BaseModule> void initList(T module, LoadType type);

        <T extends BaseModule> void initFamilyAndList(T moduleFamily, T moduleList, LoadType type);

        <T extends BaseModule> void initFamily(T module);

    }

}
