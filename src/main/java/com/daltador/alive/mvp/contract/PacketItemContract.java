/*
 * Declares a packet screen that covers six item kinds: avatar frames, room backgrounds, noble
 * settings, pack gifts, cars and bubble frames. Each presenter get method matches by name a view
 * deal method that takes the whole list module for that kind. Five kinds also pair a use or
 * setting call with a bind method that receives the single ListBean or ChatBgListBean. Gifts have
 * no such pair.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.AvatarFrameListModule;
import com.daltador.alive.common.retrofit.module.BubbleFrameListModule;
import com.daltador.alive.common.retrofit.module.CarListModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;
import com.daltador.alive.common.retrofit.module.NobleAllocListModule;
import com.daltador.alive.common.retrofit.module.PackGiftListModule;
import com.daltador.alive.common.retrofit.module.UserRoomBgListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface PacketItemContract {
    interface View extends BaseView<Presenter> {
        void dealFrame(AvatarFrameListModule module);

        void dealRoomBg(UserRoomBgListModule module);

        void dealNoble(NobleAllocListModule module);

        void dealGift(PackGiftListModule module);

        void dealCar(CarListModule module);

        void dealBubbleFrame(BubbleFrameListModule module);

        void bindLiveInto(LiveOneModule.InfoBean module);

        void bindSetting(NobleAllocListModule.ListBean bean);

        void bindFrame(AvatarFrameListModule.ListBean bean);

        void bindBg(UserRoomBgListModule.ListBean bean);

        void bindCar(CarListModule.ListBean bean);

        void bindBubbleFrame(BubbleFrameListModule.ChatBgListBean bean);
    }

    interface Presenter extends BasePresenter {
        void getFrame();

        void getRoomBg();

        void getNoble();

        void getGift();

        void getCar();

        void getBubbleFrame();

        /**
         * liveOne takes no arguments, and its view counterpart bindLiveInto receives a
         * LiveOneModule.InfoBean.
         */
        void liveOne();

        /**
         * setting and useFrame take a liveId and an int type along with the bean, useCar and
         * useBubbleFrame take a liveId only, and useBg takes the bean alone.
         */
        void setting(long liveId, int type, NobleAllocListModule.ListBean listBean);

        void useFrame(long liveId, int type, AvatarFrameListModule.ListBean listBean);

        void useBg(UserRoomBgListModule.ListBean listBean);

        void useCar(long liveId, CarListModule.ListBean listBean);

        void useBubbleFrame(long liveId, BubbleFrameListModule.ChatBgListBean listBean);
    }
}
