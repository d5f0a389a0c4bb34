/*
 * Declares the view and presenter for the personal main screen. The presenter gets the user's own
 * data, checks the room and gets info. The view has the result methods dealSelf, checkRoom and
 * bindInfo, the last taking a RoomInfoModule. It also has onRoomCreate for a created RoomInfo, and
 * postSelf.
 */
package com.daltador.alive.ui.personal_center.mvp.contract;

import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PersonalMainContract {
    interface View extends BaseView<Presenter> {
        void postSelf();

        void onRoomCreate(RoomInfo data);

        /**
         * 设置个人信息完成
         *
         * @param basePostEntity
         * @param <T>
         */
        <T extends BaseModule> void dealSelf(T basePostEntity);

        /**
         * 检查房间完成
         *
         * @param data
         * @param <T>
         */
        <T extends BaseModule> void checkRoom(T data);


        void bindInfo(RoomInfoModule data);
    }

    interface Presenter extends BasePresenter {

        void getSelf();

        void roomCheck();

        void getInfo();
    }
}
