/*
 * The presenter sets up a room from ids, an origin int and a code string, enters chat, and handles
 * exit. The view reacts with level changes, a background, a ban tip, a small-window switch and its
 * own exit, and exposes its Activity.
 */
package com.daltador.alive.mvp.contract;

import android.app.Activity;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomBgModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomMainContract {

    interface Presenter extends BasePresenter {

        /**
         * roomId is an int while chatRoomId is a long, so the two ids have different ranges and
         * are not interchangeable.
         */
        void initProfession(int roomId, long chatRoomId);

        void initRoomEnvironment(int roomId, int roomFrom, String usdtCode, boolean isSelfAct);

        void exitRoom();

        void enterChatRoomIM();

        void dealExit();
    }

    interface View extends BaseView<Presenter>{

        void onChangeViewLevel(int type);

        <T extends BaseModule> void bindProfession(T module);

        void bindBg(RoomBgModule.BgBean entity);

        void showRoomBanTip();

        void smallWindow(RoomModule module);

        void exitRoom();

        Activity getActivity();
    }
}
