/*
 * Connects an invite presenter and view: the presenter loads a list and invites a user id for a
 * live type, and the view gets the list module and the invited uid.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.VideoChatInviteListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface VideoChatInviteContract {
    interface Presenter extends BasePresenter {
        void getList();
        void invite(int liveType, int uid);
    }

    interface View extends BaseView<Presenter> {
        void bindList(VideoChatInviteListModule module);
        void bindInvite(int uid);
    }
}
