/*
 * The presenter takes three parameterless requests for tags, room info and a room check. The view
 * receives tags and check results as generic BaseModule subtypes and room info as a
 * RoomInfoModule, and also gets an edit event, a full-screen progress toggle and a created
 * RoomInfo.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.entities.event.UpdateRoomInfoEvent;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomListContract {

    interface Presenter extends BasePresenter {
        void loadTag();

        void getInfo();

        void roomCheck();
    }

    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void initTag(T entity);

        void bindInfo(RoomInfoModule entity);

        void onError();

        /**
         * Takes an UpdateRoomInfoEvent, a different type from the UpdateRoomEditEvent in the edit
         * contract.
         */
        void updateEdit(UpdateRoomInfoEvent eventMessage);

        void showFullProgress(boolean isShow);

        <T extends BaseModule> void checkRoom(T entity);

        void onRoomCreate(RoomInfo data);
    }
}
