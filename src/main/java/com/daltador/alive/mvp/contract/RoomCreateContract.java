/*
 * The presenter takes a name and declaration for create, photo input through takePhoto or
 * chooseImage, and activity results; the view gets a progress toggle and separate create and
 * update success callbacks.
 */
package com.daltador.alive.mvp.contract;

import android.content.Intent;

import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface RoomCreateContract {

    interface Presenter extends BasePresenter {

        void create(String name, String declaration);

        void takePhoto();

        void chooseImage();

        /**
         * Takes the same arguments as Activity.onActivityResult, so the host can forward its own
         * result unchanged.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface View extends BaseView<Presenter> {

        void roomUpdateSuccess(String message);

        void progress(boolean isShow);

        void roomCreateSuccess(RoomInfo entity);
    }
}
