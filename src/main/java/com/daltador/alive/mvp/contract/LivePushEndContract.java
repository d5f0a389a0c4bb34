/*
 * Pairs a presenter that supplies settlement data as LiveEndModule.SettleBean and tells whether
 * the room was an audio room with a view that adds nothing to BaseView.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LiveEndModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LivePushEndContract {

    interface Presenter extends BasePresenter {
        LiveEndModule.SettleBean getData();

        boolean isAudioRoom();
    }

    interface View extends BaseView<Presenter> {
    }
}
