/*
 * The presenter declares nothing beyond BasePresenter, so every call in this contract goes to the
 * view, which takes a list of ILiveAdBind extras and int chat and task counts.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface LiveActionContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {
        void bindActiveExtra(List<ILiveAdBind> data);

        void updateChatCount(int count);

        void updateTaskCount(int count);
    }

}
