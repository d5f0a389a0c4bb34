/*
 * Pairs a share presenter, generic in the data set through setData and read through getData, with
 * its view. The presenter supplies URL, avatar, name, description, title and uid strings, picks
 * images and exposes an IHPAccount. The view is told when an upload completes and which image path
 * was chosen.
 */
package com.daltador.alive.mvp.contract;

import android.content.Intent;

import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface LivePushShareContract {
    interface Presenter<T> extends BasePresenter {
        void setData(T data);

        String getUrl();

        String getAvatar();

        String getName();

        String getDescription();

        String getTitle();

        String getUid();

        T getData();

        void chooseImage();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        IHPAccount getAccount();
    }

    /**
     * BaseView is given the raw Presenter type, so the view does not fix the presenter's T.
     */
    interface View extends BaseView<Presenter> {
        void uploadComplete();

        void chooseImage(String path);
    }
}
