/*
 * Pairs each Presenter request with a View bind method that receives the matching retrofit module.
 * Results reach the View by callback, not as return values.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomUserCenterInfoContract {
    interface Presenter extends BasePresenter {
        void getSelf();

        void getSettle(String date);

        /**
         * Date-range overload of getSettle. Both forms deliver through the single bindSettle
         * callback.
         */
        void getSettle(String startDate, String endDate);

        void roomCheck();

        void getSettleDate(int level);
    }

    interface View extends BaseView<Presenter> {
        void bindSelf(RoomInfoModule module);

        void bindSettle(LiveSettleLastModule module);

        void bindRoomCheck(EmptyModule module);

        /**
         * Repeats the level that was passed to getSettleDate, so the View can tell which request a
         * LiveSettleDateModule answers.
         */
        void bindSettleDate(int level, LiveSettleDateModule module);
    }
}
