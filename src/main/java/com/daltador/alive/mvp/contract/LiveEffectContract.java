/*
 * Effect pair for a live room in which nearly all calls go to the view. The presenter only reports
 * an int type and a luxury sound flag. The view exposes its Context and twenty receive methods.
 * Most of them take ChatRoomData and return a boolean, and several also take an Android Handler.
 * receiveBroadcast and receiveReward each have two overloads.
 */
package com.daltador.alive.mvp.contract;

import android.content.Context;
import android.os.Handler;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.LiveGameRewardModule;
import com.daltador.alive.entities.event.EffectAdditionalEvent;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveEffectContract {

    interface Presenter extends BasePresenter {

        int getType();

        boolean getLuxurySoundState();

    }

    interface View extends BaseView<Presenter> {

        Context getContext();

        boolean receiveEffect(ChatRoomData data, boolean vip);

        boolean receivePKGuide(ChatRoomData data);

        boolean receiveMultiPKEffectGift(ChatRoomData data);

        boolean receiveBroadcast(LiveGameRewardModule.ListBean link);

        boolean receiveBroadcast(ChatRoomData data);

        boolean receiveBroadcastCenter(ChatRoomData data, int index);

        /**
         * Takes a single RewardListBean instead of the whole ChatRoomData, the same bean type that
         * receiveLuck takes.
         */
        boolean receiveReward(ChatRoomData.GiftBean.RewardListBean link, Handler handler);

        /**
         * Unlike the RewardListBean overload, this receiveReward overload returns void and adds an
         * int type.
         */
        void receiveReward(ChatRoomData data, Handler handler, int type);

        boolean receiveLiang(ChatRoomData data, Handler handler);

        boolean receiveFrame(ChatRoomData data, Handler handler);

        boolean receiveGuardianInto(ChatRoomData data);

        boolean receiveGuardianTopUp(ChatRoomData data);

        boolean receiveInvestorInto(ChatRoomData data);

        boolean receiveNobleInto(ChatRoomData data);

        boolean receiveVipInto(ChatRoomData data);

        boolean receiveFanInto(ChatRoomData data);

        boolean receiveLuck(ChatRoomData.GiftBean.RewardListBean link);

        boolean receiveLuckEffect(ChatRoomData data);

        void receiveLuckyBagRainEffect();

        void receiveUiActionEffect(boolean normalLiveMode);

        void onSwipeRoom();

        void dealAdditional(EffectAdditionalEvent event);

    }

}
