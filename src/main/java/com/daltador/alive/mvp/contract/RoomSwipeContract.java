/*
 * The presenter adds nothing to BasePresenter; the view has one callback for a room load success.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomSwipeContract {

    interface Presenter extends BasePresenter {

    }

    interface View extends BaseView<Presenter> {


        void onRoomLoadSuccess();
    }
}
