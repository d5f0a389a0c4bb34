package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.ChatGiftData;
import com.daltador.alive.help_live.LiveSendType;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

/**
 * 聊天室 礼物
 */
public interface ChatGiftContract {

    /**
     * Contract for the chat gift panel, which sends either with a gift balance or with gold.
     */
    interface Presenter extends BasePresenter {

        void clearSelect();

        /**
         * Passing true charges gold, which is then reported through View.onGoldGiftSend.
         */
        void sendGift(boolean gold);

        /**
         * The count chosen here is the one sendGift uses.
         */
        void setNum(int num);

        /**
         * Gives the panel the gift data it holds for this chat.
         */
        ChatGiftData getGiftData();

    }

    /**
     * The view is told when a send ends, fails, or changes state, and gets the new gold balance.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 发送礼物
         *
         * @param gift
         */
        void onGiftSend(ILiveGift gift);

        /**
         * 金币发送礼物
         *
         * @param gift
         * @param num
         */
        void onGoldGiftSend(ILiveGift gift, int num);

        /**
         * 发送失败
         */
        void sendError();

        /**
         * 发送礼物后
         *
         * @param gift
         * @param bean
         * @param num
         * @param <T>
         */
        <T extends BaseModule> void sendGiftAfter(T bean, ILiveGift gift, int num);

        /**
         * 更新金币
         *
         * @param gold
         */
        void updateGold(long gold);

        /**
         * 设置数量
         *
         * @param num
         */
        void setNum(int num);

        /**
         * 设置发送状态
         *
         * @param type
         */
        void setSendStatus(LiveSendType type);

    }
}
