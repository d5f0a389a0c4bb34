/*
 * The Presenter stores and returns a RoomModule for a contribution container. The View switches
 * panels by a string value and can dismiss its dialog.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomUserContributionMainContract {
    interface Presenter extends BasePresenter {
        void setModule(RoomModule module);

        RoomModule getModule();
    }

    interface View extends BaseView<Presenter> {
        /**
         * Panels are chosen by a plain String, so the accepted values are whatever the View
         * implementation recognises.
         */
        void changePanel(String value);

        void dismissDialog();
    }
}
