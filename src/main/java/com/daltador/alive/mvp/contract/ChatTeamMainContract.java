/*
 * Pairs a Presenter that loads a team by its String id, blocks a user by int id, exposes share
 * data and holds a block flag with a View that receives the results. The View gets team data as a
 * generic BaseModule through bindInfo, and also as a V2TIMGroupInfo, either alone or together with
 * a TeamInfoModule.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.tencent.imsdk.v2.V2TIMGroupInfo;

public interface ChatTeamMainContract {

    interface Presenter extends com.daltador.alive.mvp.BasePresenter {

        void getTeam(String teamId);

        void blockUser(int userId);

        /**
         * Returns a TeamInfoModule.InfoBean directly instead of through a View callback.
         */
        TeamInfoModule.InfoBean getShareData();

        void setBlock(boolean isBlock);

        boolean isBlock();
    }

    interface View extends BaseView<com.daltador.alive.mvp.contract.ChatTeamMainContract.Presenter> {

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
         * 更新群数据
         *
         * @param info
         * @param model
         */
        void updateTeam(V2TIMGroupInfo info, TeamInfoModule model);

        /**
         * 单纯更新群信息
         *
         * @param groupInfo
         */
        void onUpdateTeam(V2TIMGroupInfo groupInfo);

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
