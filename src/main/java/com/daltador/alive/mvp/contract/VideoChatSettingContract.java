/*
 * Connects a settings presenter and view: the presenter loads the user's own data and saves
 * settings with an isStartingVideo flag, which the view gets back with the saved module in
 * settingSuccess.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.VideoChatEditModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface VideoChatSettingContract {
    interface Presenter extends BasePresenter {
        void getSelf();

        void setting(boolean isStartingVideo);
    }

    interface View extends BaseView<Presenter> {
        <T extends BaseModule> void bindSelf(T module);

        void settingSuccess(VideoChatEditModule module, boolean isStartingVideo);

        void allowClose();

        void showProgress(boolean open);
    }
}
