/*
 * The presenter is a getter and setter pair for one RoomGiftData, and the view switches panels by
 * a String tag.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.entities.room.RoomGiftData;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomGiftDialogContract {

    interface Presenter extends BasePresenter {

        RoomGiftData getGiftData();

        void setData(RoomGiftData giftData);
    }

    interface View extends BaseView<Presenter> {
        void changePanel(String tag);
    }
}
