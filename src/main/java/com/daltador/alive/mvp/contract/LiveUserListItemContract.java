/*
 * Declares a user list contract: the presenter fetches the list and self data, and the view binds
 * each one separately or both together.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveUserListItemContract {
    interface View extends BaseView<Presenter> {
        void bindList(LiveUserListModule data);

        void bindSelf(UserSelfModule data);

        /**
         * This overload takes the self module and the user list in one call.
         */
        void bindList(UserSelfModule self, LiveUserListModule user);

        void onError();
    }

    interface Presenter extends BasePresenter {
        void getList();

        void getSelf();
    }
}
