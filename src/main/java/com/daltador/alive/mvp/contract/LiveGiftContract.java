/*
 * Declares the presenter and view pair for the gift panel. The presenter side takes user actions
 * such as selecting gifts, choosing counts, combo, batch, fan-club and mystery sending. The view
 * side receives what is to be shown, such as number lists, send status, balance, noble and
 * fan-level updates and coin shortfalls. The View is tied to this Presenter type through
 * BaseView's type parameter.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.RoomUserBecomeFanEvent;
import com.daltador.alive.common.entities.event.RoomUserFanLevelUpdateEvent;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.live.LiveGiftData;
import com.daltador.alive.entities.live.LiveGiftNumInfo;
import com.daltador.alive.help_live.LiveSendType;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface LiveGiftContract {
    interface Presenter extends BasePresenter {

        void disposeComboEngine();

        void getUserWealth();

        ILiveGift getGuideGift();

        void clearSelect();

        void createCombo();

        boolean getIsToSelf();

        void dealFansClubGift();

        /**
         * Returns nothing, so a caller gets no result from this call; the View declares the
         * callbacks, such as onGiftSend, sendGiftAfter and sendGiftCoinInsufficient, that can
         * carry an outcome.
         */
        void sendGift(boolean back, boolean is_from_chat_room);

        void batchSendGift(boolean first, boolean second, boolean third);

        void selectGuideGift(boolean back);

        void selectLastGift();

        /**
         * Returns LiveGiftNumInfo entries, the same element type that View.setNumData accepts, so
         * the result can be handed straight to the view.
         */
        List<LiveGiftNumInfo> getSelectNum(int select_num, boolean batch);

        /**
         * Overload of the no-argument createCombo; an implementation must supply both, and a call
         * with no argument never dispatches to this one.
         */
        void createCombo(boolean isLongClick);

        /**
         * Has the same signature as View.setNum, so a class implementing both interfaces meets
         * both with one method.
         */
        void setNum(int num);

        void setPocket(boolean pocket);

        LiveGiftData getGiftData();
        void dealMysterious(boolean isMystery);
    }

    interface View extends BaseView<Presenter> {

        void setPageChangeStatus(boolean has_first,
                                 boolean has_second,
                                 boolean has_third);

        boolean checkMultiCall();

        void setComboStatus(int status);

        void setNumData(List<LiveGiftNumInfo> info);

        void setNumStatus(int position, boolean selected);

        /**
         * Takes the same gift and count pair as showGoldGiftTip and sendGiftAction.
         */
        void onGiftSend(ILiveGift info, int num);

        void setNum(int num);

        void selectNextNum();

        void setSendStatus(LiveSendType status);

        void setSendToStatus(boolean data);

        void updateNoble(UserSelfModule.SelfBean bean);

        void sendGiftCoinInsufficient();

        /**
         * 显示实心幸运礼物中奖动画
         *
         * @param data
         */
        boolean startAnim(ChatRoomData data);

        void showGoldGiftTip(ILiveGift info, int num);

        void sendGiftAction(ILiveGift info, int num);

        <T extends BaseModule> void sendGiftAfter(boolean result, T module,ILiveGift info);

        void settingMystery(boolean mystery);

        void showLuckGiftToast(boolean isSecond);

        void updateGold(long coin);

        // 使用贵族勋章去赠送VIP礼物
        void needNoble();

        // 使用私密卡片赠送粉丝团专属礼物
        void needFansCard(String info);

        void onReceiveUpdateFanLevel(RoomUserFanLevelUpdateEvent data);

        void onReceiveBecomeFan(RoomUserBecomeFanEvent data);
    }
}
