/*
 * The presenter submits new notice text, and the view receives the resulting RoomInfo on success;
 * no failure callback is declared.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomNoticeEditContract {

    interface Presenter extends BasePresenter {

        void edit(String text);
    }

    interface View extends BaseView<Presenter> {

        void editSuccess(RoomInfo info);
    }
}
