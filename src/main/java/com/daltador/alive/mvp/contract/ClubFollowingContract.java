/*
 * Pairs club-following list loading and follow toggling with View callbacks that take a generic
 * BaseModule.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface ClubFollowingContract {

    interface Presenter extends BasePresenter {

        void getClubFollowing(LoadType loadType);

        /**
         * Takes a position, and dealFollow receives a position with the module, so a follow result
         * can be tied to a list row.
         */
        void followClub(boolean isFollow, int followedId, int position);
    }

    interface View extends BaseView<Presenter> {

        <T extends BaseModule> void dealFollowing(T module, LoadType loadType);

        <T extends BaseModule> void dealFollow(T module, int position);
    }
}
