/*
 * Declares presenter and view pairs for the PK invite center. The outer presenter loads tags,
 * invites a UserBean, or stops an invite by live_uid and session_id. Its view reports invite
 * success with that UserBean, invite errors and the end of waiting.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface LivePKInviteCenterConstract {


    interface Presenter extends BasePresenter {
        void loadTag();

        void stopInvite(String live_uid, String session_id);

        void invite(LivePKInviteListModule.ListBean.UserBean data);
    }

    interface View extends BaseView<Presenter> {
        void initTag();

        void onError();

        void inviteSuccess(LivePKInviteListModule.ListBean.UserBean data);

        void inviteError();

        void stopWaiting(boolean isRandom);
    }

    interface Pager {
        interface Presenter extends BasePresenter {
            void list();
        }

        /**
         * Presenter here resolves to Pager.Presenter, the nearer member type, not to the outer
         * Presenter.
         */
        interface View extends BaseView<Presenter> {
            void bindList(List<LivePKInviteListModule.ListBean> data);

            void onError();
        }
    }
}
