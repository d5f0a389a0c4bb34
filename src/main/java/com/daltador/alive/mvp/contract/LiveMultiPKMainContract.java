/*
 * Pairs a presenter that lists multi-PK entries and applies or invites by position with a view
 * that binds MultiPkInfo items and reports each success by position.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

import java.util.List;

public interface LiveMultiPKMainContract {
    interface Presenter extends BasePresenter {
        void list();

        void apply(int position, int timeType);

        void invite(int position, int type);
    }

    interface View extends BaseView<Presenter> {
        /**
         * The boolean flag comes with a whole list, while the overload that follows takes a single
         * MultiPkInfo.
         */
        void bindItem(List<MultiPkInfo> data, boolean isRefresh);

        void bindItem(MultiPkInfo data);

        void applySuccess(int position);

        void inviteSuccess(int position);
    }
}
