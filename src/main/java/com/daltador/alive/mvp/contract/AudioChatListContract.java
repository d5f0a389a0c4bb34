/*
 * getList, getSelf and kickMic return nothing, so within this contract their outcomes reach the
 * View through its single callback, bindList, which takes a PartyUserListModule.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.PartyUserListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

/**
 * 连麦用户
 */
public interface AudioChatListContract {

    interface Presenter extends BasePresenter {

        /**
         * 获取列表
         */
        void getList();

        /**
         * 踢用户下麦
         *
         * @param status
         * @param userId
         */
        void kickMic(int status, int userId);

        /**
         * No View callback here is named for this call's result.
         */
        void getSelf();
    }

    interface View extends BaseView<Presenter> {

        /**
         * 绑定列表 状态 麦序
         */
        void bindList(PartyUserListModule partyUserListModule);
    }
}
