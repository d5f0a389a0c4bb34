/*
 * The presenter answers a request held as ChatRoomData with accept and refuse calls that take no
 * arguments, and runs a timer; the view gets each outcome and the timer as a String.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomPkAcceptContract {

    interface Presenter extends BasePresenter {

        void accept();

        void refuse();

        ChatRoomData getData();

        void startTimer();
    }

    interface View extends BaseView<Presenter> {

        void onAcceptSuccess();

        void onRefuseSuccess();

        void bindTimer(String time);
    }
}
