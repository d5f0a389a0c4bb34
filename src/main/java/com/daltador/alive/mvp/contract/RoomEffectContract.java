/*
 * The presenter exposes only an int type, while the view is a set of receive methods, each taking
 * chat-room data or a reward entry and returning a boolean. The view also exposes its Context and
 * accepts an additional-effect event and a visibility flag.
 */
package com.daltador.alive.mvp.contract;

import android.content.Context;
import android.os.Handler;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.entities.event.EffectAdditionalEvent;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomEffectContract {

    interface Presenter extends BasePresenter {

        int getType();
    }

    interface View extends BaseView<Presenter> {

        void onSwipeRoom();

        Context getContext();

        boolean receiveBroadcast(ChatRoomData data);

        boolean receiveDanmu(ChatRoomData data);

        boolean receiveRoomMemberInto(ChatRoomData data);

        boolean receiveNobleInto(ChatRoomData data);

        boolean receiveInvestorInto(ChatRoomData data);

        boolean receivePKGuide(ChatRoomData data);

        boolean receiveNobleBroadcast(ChatRoomData data);

        /**
         * Takes a single reward entry nested inside ChatRoomData rather than the whole message, so
         * the caller must pick the entry out first; receiveLuck takes the same entry type without
         * a Handler.
         */
        boolean receiveReward(ChatRoomData.GiftBean.RewardListBean bean, Handler handler);

        boolean receiveLuck(ChatRoomData.GiftBean.RewardListBean bean);

        boolean receiveFrame(ChatRoomData data, Handler handler);

        boolean receiveLiang(ChatRoomData data, Handler handler);

        void dealAdditional(EffectAdditionalEvent event);

        void dealRoomRedView(boolean visible);
    }
}
