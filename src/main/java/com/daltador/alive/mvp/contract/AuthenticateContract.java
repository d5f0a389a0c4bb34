/*
 * Pairs a Presenter that holds a MomentInfo.UserBean through setUser and getUser with a View that
 * receives profile and follow results. The fetch and follow methods return nothing, so their
 * outcomes come back through bindProfile and followSuccess.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.event.MomentFollowEvent;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

/**
 * 认证关注页面
 */
public interface AuthenticateContract {

    interface Presenter extends BasePresenter {

        /**
         * 获取uid
         *
         * @return
         */
        String getUid();

        /**
         * 设置user
         *
         * @param user
         */
        void setUser(MomentInfo.UserBean user);

        /**
         * 获取user
         *
         * @return
         */
        MomentInfo.UserBean getUser();

        void getProfile();

        /**
         * Has no user parameter, so the follow target comes from state the Presenter keeps rather
         * than from the call.
         */
        void addFollow(boolean isFollow);

        boolean isSelf();

    }

    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void bindProfile(T profile);

        /**
         * 添加关注成功
         *
         * @param isFollow
         */
        void followSuccess(boolean isFollow);

        void dealFollow(MomentFollowEvent event);
    }
}
