/*
 * Chat sending pair for a live room. The presenter holds LiveDanmuData stored through setData and
 * returns an RxJava CompositeDisposable to callers. It exposes noble, speak and pack data, three
 * int gold values, and the current at-target. Four send methods each take a message and a list of
 * ChatRoomData.AtBean, and two of them take an extra boolean. The view is called back through
 * bindBroadcast, bindNoble or addTranslateText.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.entities.live.LiveDanmuData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public interface LiveChatSendContract {

    interface Presenter extends BasePresenter {

        void setData(LiveDanmuData data);

        CompositeDisposable getCompositeDisposable();

        IUserNoble getNoble();

        List<LiveModule.SpeakBean> getSpeakList();

        List<LiveModule.SelfBean.UserPackListBean> getPackList();

        void sendMessage(String message, List<ChatRoomData.AtBean> atList);

        void sendDanmu(String message, List<ChatRoomData.AtBean> atList);

        void sendNoble(String message, List<ChatRoomData.AtBean> atList, boolean useNoble);

        void sendBroadcast(String message, List<ChatRoomData.AtBean> atList, boolean fixed);

        int getDanmuGold();

        int getDanmuNobelGold();

        int getDanmuOverallGold();

        String getAtNickName();

        int getAtUid();

        String getLiveId();

        /**
         * hasAt goes with getAtNickName and getAtUid, which describe the same at-target.
         */
        boolean hasAt();

    }

    interface View extends BaseView<Presenter> {

        void bindBroadcast();

        void bindNoble();

        void addTranslateText(String value);

    }

}
