/*
 * The presenter exposes RoomModule, ends a PK with an int item and a LiveMikeInfo, and starts a
 * countdown for a mike; the view gets an end success and the time as a String with an end flag.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomPKPanelContract {

    interface Presenter extends BasePresenter {

        RoomModule getModule();

        void endPk(int item, LiveMikeInfo value);

        void startCountDown(LiveMikeInfo mike);
    }

    interface View extends BaseView<Presenter> {

        void onEndSuccess();

        void bindTime(String time, boolean isEnd);
    }
}
