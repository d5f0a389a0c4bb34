/*
 * The Presenter carries one data object of type T and exposes the string fields used for sharing.
 * The View adds nothing to BaseView.
 */
package com.daltador.alive.mvp.contract;

import com.daltador.alive.mvp.BasePresenter;
import com.daltador.alive.mvp.BaseView;

public interface ShareContract {
    interface View extends BaseView<Presenter> {

    }

    /**
     * The View is typed BaseView<Presenter> with the raw generic type, so the View side does not
     * fix T.
     */
    interface Presenter<T> extends BasePresenter {
        void setData(T data);

        T getData();

        String getName();

        String getDescription();

        String getTitle();

        String getUid();

        String getAvatar();

        String getUrl();
    }
}
