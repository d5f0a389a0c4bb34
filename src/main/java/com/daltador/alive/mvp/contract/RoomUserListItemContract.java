/*
 * A list of users in a room. The Presenter issues getList and getSelf. The View receives the list,
 * the caller's own data, or both together, and has onError.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomUserListItemContract {
    interface Presenter extends BasePresenter {
        void getList();

        void getSelf();
    }

    interface View extends BaseView<RoomUserListItemContract.Presenter> {
        void bindList(LiveUserListModule module);

        void bindSelf(UserSelfModule module);

        /**
         * Combined overload that takes the self module and the list together. The View can bind
         * both in one pass instead of through separate bindList and bindSelf calls.
         */
        void bindList(UserSelfModule moduleSelf, LiveUserListModule module);

        void onError();
    }
}
