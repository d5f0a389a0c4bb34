/*
 * Pairs a presenter that lists, searches by text or matches PK partners with a view that binds the
 * full list and the search results separately and is told when a match succeeds.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface LivePKInviteListContract {
    interface Presenter extends BasePresenter {
        void list();

        void search(String text);

        void match();

    }

    interface View extends BaseView<Presenter> {
        void bindList(List<LivePKInviteListModule.ListBean> data);

        void bindSearch(List<LivePKInviteListModule.ListBean> data);

        void onMatchSuccess();
    }
}
