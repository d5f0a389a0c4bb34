/*
 * The presenter starts observing a room and accepts or refuses by room id and id; the view
 * receives a countdown as a long plus the accept and refuse results.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomInviteAcceptContract {

    interface Presenter extends BasePresenter {

        void startObserver(int roomId);

        void accept(int roomId, int id);

        void refuse(int roomId, int id);
    }

    interface View extends BaseView<Presenter> {

        void bindCountDown(long time);

        void bindRefuse();

        void bindAccept(EmptyModule result);
    }
}
