/*
 * The presenter starts a timer for an int flag; the view receives the time as a String and has a
 * separate timeout callback.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomPkWaitContract {

    interface Presenter extends BasePresenter {
        void startTimer(int flag);
    }

    interface View extends BaseView<Presenter> {
        void bindTimer(String time);

        void bindTimeOut();
    }
}
