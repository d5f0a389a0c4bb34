/*
 * Search results in a room. The Presenter loads results for a key with a LoadType and toggles
 * follow on a row. The View receives the list and the follow outcome, and its find method accepts
 * a new key.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;
import com.daltador.alive.ui.view.live.LoadType;

public interface RoomUserFindResultContract {
    interface Presenter extends BasePresenter {
        void getList(String key, LoadType loadType);

        /**
         * The row position pos goes in with the request, and dealAddFollow also takes a pos. This
         * lets the View find the row a follow result belongs to.
         */
        void addFollow(boolean isFollow, int liveUid, int pos);
    }

    interface View extends BaseView<Presenter> {
        void find(String key);

        <T extends BaseModule> void dealList(T module, LoadType loadType);

        void dealAddFollow(boolean isFollow, int pos);
    }
}
