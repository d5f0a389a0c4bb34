/*
 * The presenter exposes the current RoomInfo and account and issues fetch, follow, unfollow, join
 * and leave requests with no arguments, so the room they act on is not passed in. The view has one
 * bind callback per result plus a join status flag.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomInfoContract {

    interface Presenter extends BasePresenter {
        RoomInfo getRoomInfo();

        void getInfo();

        void follow();

        void unFollow();

        void join();

        void out();

        IHPAccount getAccount();
    }

    interface View extends BaseView<Presenter> {

        void bindInfo(RoomInfoModule info);

        void bindFollow();

        void bindUnFollow();

        void bindOut();

        void setJoinStatus(boolean isJoin);
    }
}
