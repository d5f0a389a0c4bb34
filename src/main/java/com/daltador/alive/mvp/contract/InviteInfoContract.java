/*
 * Presenter holds a DistributionInfoModule.InfoBean stored through setData and returned by
 * getData, and fetches info through getInfo; the view gets the fetched module in dealInfo.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.DistributionInfoModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface InviteInfoContract {

    interface Presenter extends BasePresenter {

        void setData(DistributionInfoModule.InfoBean info);

        DistributionInfoModule.InfoBean getData();

        void getInfo();

    }

    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void dealInfo(T module);

    }

}
