/*
 * Declares a user-center info contract. The presenter fetches self data, the last settlement,
 * settlement dates by type, and settlements by range or by single date. Each has a matching bind
 * method on the view.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LiveUserCenterInfoContract {
    interface View extends BaseView<Presenter> {
        void bindSelf(UserSelfModule data);

        void bindSettleLast(LiveSettleLastModule data);

        /**
         * Takes the same int type that getSettleDate accepts, together with the
         * LiveSettleDateModule.
         */
        void bindSettleDate(int type, LiveSettleDateModule data);

        void bindSettle(LiveSettleLastModule data);
    }

    interface Presenter extends BasePresenter {
        void getSelf();

        void getSettleLast();

        void getSettleDate(int type);

        /**
         * Overloaded: one form takes a start and end string and the other a single date string.
         * This contract fixes no format for either.
         */
        void getSettle(String start, String end);

        void getSettle(String date);
    }
}
