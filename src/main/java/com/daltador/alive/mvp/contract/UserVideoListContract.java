/*
 * Connects a video-list presenter and view; getList takes no arguments, so any paging state lives
 * in the presenter, and results come back as info, a list of items, and bindOver.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface UserVideoListContract {
    interface Presenter extends BasePresenter {
        void getList();
    }

    interface View extends BaseView<Presenter> {
        void bindOver();
        <T extends BaseModule> void bindInfo(T module);
        void bindList(List<VideoListModule.ListBean> list);
    }
}
