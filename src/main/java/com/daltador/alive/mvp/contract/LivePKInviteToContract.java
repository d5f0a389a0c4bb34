/*
 * Pairs a presenter that invites a user by uid with a view that is told when the invite succeeds.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LivePKInviteToContract {


    interface Presenter extends BasePresenter {

        void invite(String uid);
    }

    interface View extends BaseView<Presenter> {

        void inviteSuccess();
    }
}
