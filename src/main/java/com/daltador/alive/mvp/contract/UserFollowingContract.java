/*
 * The Presenter pages the following list by LoadType and toggles follow on an entry. The View
 * receives each page and the follow result.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface UserFollowingContract {
    interface Presenter extends BasePresenter {
        void getUserFollowing(LoadType loadType);

        void addFollow(boolean isFollow, int liveUid, int pos);
    }

    /**
     * Same dealAddFollow(boolean, int) signature as the two find-result contracts, so one
     * row-update routine can serve all three Views.
     */
    interface View extends BaseView<UserFollowingContract.Presenter> {
        <T extends BaseModule> void dealFollowing(T module, LoadType loadType);

        void dealAddFollow(boolean isFollow, int pos);
    }
}
