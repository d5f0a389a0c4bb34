/*
 * Declares a room chat input. Its presenter offers getters for the mention target, the speak and
 * pack lists, danmu gold, party id and noble. Its four send methods each take the text and a list
 * of ChatRoomData.AtBean. The view receives a String through addTranslateText, a SmileGroup, and
 * the argument-free bindNoble and bindBroadcast calls.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.entities.room.RoomChatData;
import com.daltador.alive.help_classes.smiles.SmileGroup;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface RoomChatSendContract {
    interface View extends BaseView<Presenter> {
        void addTranslateText(String s);

        void addSmileMessage(SmileGroup smileGroup);

        void bindNoble();

        void bindBroadcast();
    }

    interface Presenter extends BasePresenter {

        String getAtNickName();

        int getAtUid();

        /**
         * hasAt returns a boolean beside the nickname and uid getters above.
         */
        boolean hasAt();

        List<LiveModule.SpeakBean> getSpeakList();

        List<LiveModule.SelfBean.UserPackListBean> getPackList();

        int getDanmuGold();

        int getPartyId();

        IUserNoble getNoble();

        void sendMessage(String text, List<ChatRoomData.AtBean> list);

        void sendDanmu(String text, List<ChatRoomData.AtBean> list);

        void sendNoble(String text, List<ChatRoomData.AtBean> list);

        void sendBroadcast(String text, List<ChatRoomData.AtBean> list);

        /**
         * setData takes a RoomChatData and returns nothing.
         */
        void setData(RoomChatData data);
    }
}
