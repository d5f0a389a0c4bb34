/*
 * Connects a profile presenter and its view: the presenter is handed a creation time for a timer
 * and a user id for labels, and it answers through the view's bind and follower-update callbacks.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserLabelModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface UserProfileInfoContract {
    interface Presenter extends BasePresenter {
        void startTime(String createTime);
        void getUserLabel(int userId);
    }

    interface View extends BaseView<Presenter> {
        void bindTimer(String time);
        <T extends BaseModule> void bindInfo(T module);
        void bindUserLabel(UserLabelModule module);
        void updateFollower(boolean addOrDel);
    }
}
