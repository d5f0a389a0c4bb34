/*
 * The Presenter declares nothing beyond BasePresenter; the View's changePanel is overloaded for a
 * single id or for a liveUid with a roomId.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

/**
 * 编辑用户页
 */
public interface ChooseEditUserContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {

        void changePanel(String selfUid);

        void changePanel(String liveUid, int roomId);
    }
}
