/*
 * Pairs a Presenter that loads club fans by LoadType with a View that receives a generic
 * BaseModule plus the LoadType, and a separate int through updateValue.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface ClubFansContract {

    interface Presenter extends BasePresenter {

        void getClubFans(LoadType loadType);

    }

    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void dealFans(T module, LoadType loadType);

        void updateValue(int value);
    }
}
