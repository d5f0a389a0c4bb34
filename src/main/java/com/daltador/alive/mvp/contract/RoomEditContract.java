/*
 * Same shape as the create contract, but editSave takes no arguments, so the values to save are
 * not passed in the call; the view also receives an UpdateRoomEditEvent.
 */
package com.daltador.alive.mvp.contract;

import android.content.Intent;

import com.daltador.alive.entities.event.UpdateRoomEditEvent;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomEditContract {

    interface Presenter extends BasePresenter{

        void editSave();
        void takePhoto();
        void chooseImage();

        /**
         * Takes the Activity.onActivityResult arguments unchanged, so the host can forward them as
         * they arrive.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface View extends BaseView<Presenter> {

        void updateEdit(UpdateRoomEditEvent eventMessage);

        void roomUpdateSuccess(String message);

        void progress(boolean isShow);
    }
}
