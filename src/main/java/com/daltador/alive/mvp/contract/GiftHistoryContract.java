/*
 * Pairs a gift-history presenter with its view: the presenter keeps an IHPAccount given through
 * setAccount and is asked for lists by LoadType, and the view's bindList gets each result module
 * together with a LoadType.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface GiftHistoryContract {

    interface Presenter extends BasePresenter {

        void setAccount(IHPAccount account);

        void getList(LoadType type);

    }

    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void bindList(T module, LoadType type);

    }

}
