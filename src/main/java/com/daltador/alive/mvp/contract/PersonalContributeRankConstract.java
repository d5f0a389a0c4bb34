/*
 * Pairs the argument-free loadRank with a view whose single method, bindInfo, takes a list of
 * LiveModule.SelfBean entries.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface PersonalContributeRankConstract {

    interface View extends BaseView<Presenter> {

        void bindInfo(List<LiveModule.SelfBean> liveModule);
    }


    interface Presenter extends BasePresenter {

        void loadRank();
    }

}
