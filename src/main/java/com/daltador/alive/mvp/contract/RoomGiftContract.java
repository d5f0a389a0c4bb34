/*
 * The presenter takes gift-sending settings such as count, pocket, mystery and send-to-all flags,
 * returns the shared RoomGiftData, and sends gifts. The view receives target users, combo count,
 * send status, gold balance and count choices through separate callbacks.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.live.LiveGiftNumInfo;
import com.daltador.alive.entities.room.RoomGiftData;
import com.daltador.alive.help_live.LiveSendType;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface RoomGiftContract {

    interface Presenter extends BasePresenter {

        RoomGiftData getGiftData();

        void setNum(int num);

        void setPocket(boolean checked);

        List<LiveGiftNumInfo> getSelectNum();

        /**
         * This overload takes a giftNumSelect int and a count-down flag that the no-argument
         * overload does not.
         */
        List<LiveGiftNumInfo> getSelectNum(int giftNumSelect, boolean isCountDown);

        /**
         * Takes the count and the combo and all flags directly in the call, alongside the separate
         * setNum and canSendAll setters.
         */
        void sendGift(int num, boolean combo, boolean all);

        void createCombo();

        void dealMysterious(boolean isChecked);

        void changeSendUser();

        /**
         * Pairs with createCombo as the call that disposes of the combo engine.
         */
        void disposeComboEngine();

        void clearSelect();

        void canSendAll(boolean b);

        boolean isLuck();

        boolean isAll();
    }

    interface View extends BaseView<Presenter> {

        void onUpdateSendUser(List<IChatRoomUser> users);

        void updateSendUserStatus();

        void setComboStatus(int combo);

        void onGiftSend(ILiveGift iLiveGift, int num);

        void setSendStatus(LiveSendType sendType);

        void updateNoble(UserSelfModule.SelfBean self);

        void settingMystery(boolean isChecked);

        <T extends BaseModule> void sendGiftAfter(T entity);

        void needNoble();

        void setNumData(List<LiveGiftNumInfo> numList);

        /**
         * Gold is a long, so balances beyond int range can be passed.
         */
        void updateGold(long gold);

        void setNum(int num);

        /**
         * status is a plain int paired with a selected flag; its accepted values are not fixed by
         * this signature.
         */
        void setNumStatus(int status, boolean selected);

        void showGoldGiftTip(ILiveGift gift, int num);
    }
}
