/*
 * Pairs a Presenter that fetches a profile, blocks a user and holds a block flag with a View that
 * receives the profile as a generic BaseModule, an error signal and status changes. getProfile and
 * blockUser take the user id as a String.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface ChatMessageMainContract {

    interface Presenter extends com.daltador.alive.mvp.BasePresenter {

        void getProfile(String userId);

        void blockUser(String userId);

        /**
         * 设置是否已拉黑
         *
         * @param isBlock
         */
        void setBlock(boolean isBlock);

        /**
         * 获取是否已拉黑
         *
         * @return
         */
        boolean isBlock();
    }

    interface View extends BaseView<com.daltador.alive.mvp.contract.ChatMessageMainContract.Presenter> {

        /**
         * 绑定信息
         *
         * @param model
         */
        <T extends BaseModule> void bindInfo(T model);

        /**
         * Carries no detail, so this call alone does not tell the View which request failed.
         */
        void onError();

        /**
         * 在线状态改变
         */
        void onlineChange();

        /**
         * 视频语音聊天改变状态
         *
         * @param videoChat
         */
        void onVideoChatChange(boolean videoChat);

        void receiveCommonTipEvent(CommonTipEvent event);
    }
}
