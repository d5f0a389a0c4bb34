/*
 * Same shape as RoomUserFindResultContract but without the View's find method: results by key and
 * LoadType, plus follow toggling per row.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface UserFindResultContract {
    interface Presenter extends BasePresenter {
        void getList(String key, LoadType loadType);

        /**
         * pos goes in with the follow request, and dealAddFollow takes a pos too, so the result
         * can be tied back to its row.
         */
        void addFollow(boolean isFollow, int liveUid, int pos);
    }

    interface View extends BaseView<UserFindResultContract.Presenter> {
        <T extends BaseModule> void dealList(T module, LoadType loadType);

        void dealAddFollow(boolean isFollow, int pos);
    }
}
