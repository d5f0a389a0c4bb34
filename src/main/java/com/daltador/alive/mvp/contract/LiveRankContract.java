/*
 * Pairs a rank presenter, which accepts and returns a LiveModule and takes a flag named isLive,
 * with a view that switches panels by tag and dismisses its dialog.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveRankContract {
    interface Presenter extends BasePresenter {
        void setModule(LiveModule module);

        void setOverAll(boolean isLive);

        LiveModule getModule();
    }

    interface View extends BaseView<Presenter> {
        void changePanel(String tag);

        void dismissDialog();
    }
}
