/*
 * The presenter exposes a RoomInfo and an add that takes no arguments; the view gets a
 * join-success signal.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomMemberAddContract {

    interface Presenter extends BasePresenter {

        RoomInfo getRoomInfo();

        void add();
    }
    interface View extends BaseView<Presenter> {
        void bindJoinSuccess();
    }
}
