/*
 * The presenter declares no methods beyond BasePresenter; the view receives a check-success signal
 * and a list of RoomGameListInfo.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.entities.room.RoomGameListInfo;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface RoomGameCenterContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {

        void onCheckSuccess();

        void bindActiveExtra(List<RoomGameListInfo>games);
    }
}
